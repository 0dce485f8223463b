/*
 * Holds a boolean player-category game rule, defaulting to false, whose key field stays null until
 * register is called.
 */
package com.tellefen.wotem;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static GameRules.Key<GameRules.BooleanValue> RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER;

    public static void register() {
        RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER = GameRules.register(
                "loseElementalPowersUponDeathByPlayer",
                GameRules.Category.PLAYER,
                GameRules.BooleanValue.create(false)
        );
    }
}
