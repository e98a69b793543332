// Stand-in for Bukkit: a few constants of org.bukkit.Sound, for the notifications.sound setting.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP,
    ENTITY_EXPERIENCE_ORB_PICKUP,
    BLOCK_NOTE_BLOCK_PLING
}
