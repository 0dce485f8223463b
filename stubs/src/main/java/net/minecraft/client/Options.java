// Stand-in for Minecraft's Options: the key mappings and the camera; not the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /**
     * Minecraft keeps these in an array, not a list.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }

    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
}
