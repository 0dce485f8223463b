// Stand-in for NeoForge's IPayloadContext: only what wotem calls; not NeoForge's code.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    // The sending player on the server; the client's own player on the client.
    Player player();

    // Runs the task on the game thread.
    void enqueueWork(Runnable task);
}
