// Stand-in for Bukkit: org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, the constructor takes only the player.
     */
    public PlayerInteractEvent(Player player) {
        super(player);
    }
}
