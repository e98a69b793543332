// Stand-in for Bukkit: the part of org.bukkit.entity.Player that the plugin calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;

public interface Player extends CommandSender {
    UUID getUniqueId();

    String getDisplayName();

    void setDisplayName(String name);

    void setPlayerListName(String name);

    /** Higher values are shown first in the player list. */
    void setPlayerListOrder(int order);

    void setPlayerListHeaderFooter(String header, String footer);

    int getPing();

    List<MetadataValue> getMetadata(String metadataKey);

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
