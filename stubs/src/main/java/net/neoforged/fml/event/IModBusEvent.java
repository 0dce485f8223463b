// Stand-in for FML's IModBusEvent: marks the events of a mod's own bus; not FML's code.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
