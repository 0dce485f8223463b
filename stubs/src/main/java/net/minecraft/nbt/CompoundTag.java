// Stand-in for Minecraft's CompoundTag: only what wotem calls; not the game's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putInt(String key, int value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    /**
     * Only a value put by putUUID counts here, while Minecraft accepts any four-int array under
     * the key.
     */
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }

    public UUID getUUID(String key) { return (UUID) values.get(key); }
}
