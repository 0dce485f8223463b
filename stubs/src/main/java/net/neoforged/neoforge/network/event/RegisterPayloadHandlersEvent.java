// Stand-in for NeoForge's RegisterPayloadHandlersEvent: only what wotem calls; not NeoForge's code.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    // The version would be checked against the other side's; there is only this side here.
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
