// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
    REGENERATION, SPEED, FIRE_RESISTANCE, POISON, NIGHT_VISION, WEAKNESS, INCREASE_DAMAGE, SLOW, JUMP, WATER_BREATHING,
    INVISIBILITY
}
