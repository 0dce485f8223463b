// Stand-in for FML's @EventBusSubscriber: only what wotem calls; not FML's code.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    // BOTH: each listener goes to the bus its event belongs to.
    Bus bus() default Bus.BOTH;

    enum Bus {
        GAME, MOD, BOTH
    }
}
