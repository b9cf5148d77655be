// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, INCREASE_DAMAGE, DAMAGE_RESISTANCE, FIRE_RESISTANCE, INVISIBILITY, POISON
}
