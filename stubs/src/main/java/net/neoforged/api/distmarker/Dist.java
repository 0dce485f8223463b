// Stand-in for NeoForge's Dist: only what wotem calls; not NeoForge's code.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
