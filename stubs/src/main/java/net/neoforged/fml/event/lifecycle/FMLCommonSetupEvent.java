// Stand-in for FML's FMLCommonSetupEvent: only what wotem calls; not FML's code.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    // Runs once every listener has seen the event.
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runWork() { work.forEach(Runnable::run); }
}
