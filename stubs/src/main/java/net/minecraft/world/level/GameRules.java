// Stand-in for Minecraft's GameRules: only what wotem calls; not the game's code.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    /**
     * Rule types are kept in registration order here; the game sorts them by id.
     */
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        if (GAME_RULE_TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).createRule());
    }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public static Map<Key<?>, Type<?>> getTypes() { return GAME_RULE_TYPES; }

    public enum Category {
        PLAYER, MISC
    }

    /**
     * As a record, a key here equals another only when both id and category match; the game
     * compares ids alone.
     */
    public record Key<T extends Value<T>>(String id, Category category) {
        public String getId() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }

        public T createRule() { return factory.get(); }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String serialize();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> create(boolean defaultValue) { return new Type<>(() -> new BooleanValue(defaultValue)); }

        public boolean get() { return value; }

        @Override
        public String serialize() { return Boolean.toString(value); }

        // As /gamerule sets it.
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
