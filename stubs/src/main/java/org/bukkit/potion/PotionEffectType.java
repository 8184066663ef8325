// Stand-in for Bukkit's PotionEffectType (not Bukkit's own code): the effects that MVip gives.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, FAST_DIGGING, JUMP, REGENERATION, NIGHT_VISION, FIRE_RESISTANCE
}
