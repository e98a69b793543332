/*
 * Reads notification settings from the plugin config once, when the object is built, and uses them
 * to tell a player about a rank change. The player gets a templated message and a sound, and the
 * whole server can optionally get a broadcast. The settings are cached in fields, so later config
 * edits take effect only when a new instance loads them.
 */
package com.example;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * DÉTAILLÉ : Système de notifications VISIBLES lors des modifications de rang
 */
class NotificationManager {

    private JavaPlugin plugin;

    // DÉTAILLÉ : Configuration des notifications visibles
    private boolean enabled;
    private boolean broadcastEnabled;
    private String rankChangeMessage;
    private String soundName;
    private float soundPitch;

    NotificationManager(JavaPlugin plugin) {
        this.plugin = plugin;
        loadConfig();
    }

    /**
     * The defaults are added to the live config and copied in, then saved, so any missing keys are
     * written to the config file before the values below are read.
     */
    private void loadConfig() {
        plugin.getConfig().addDefault("notifications.enabled", true);
        plugin.getConfig().addDefault("notifications.broadcast", false);
        plugin.getConfig().addDefault("notifications.rank_change_message",
                "§a🎖️ Votre rang a été modifié: §e{OLD} §7→ §a{NEW}");
        plugin.getConfig().addDefault("notifications.sound", "ENTITY_PLAYER_LEVELUP");
        plugin.getConfig().addDefault("notifications.sound_pitch", 1.2f);
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();

        // These values are read only here, and the fields keep them for the life of this object.
        this.enabled = plugin.getConfig().getBoolean("notifications.enabled");
        this.broadcastEnabled = plugin.getConfig().getBoolean("notifications.broadcast");
        this.rankChangeMessage = plugin.getConfig().getString("notifications.rank_change_message");
        this.soundName = plugin.getConfig().getString("notifications.sound");
        // The config holds the pitch as a double, and it is narrowed to a float for the playSound
        // pitch argument.
        this.soundPitch = (float) plugin.getConfig().getDouble("notifications.sound_pitch");
    }

    /**
     * DÉTAILLÉ : Notifie visuellement un joueur de son changement de rang
     */
    void notifyRankChange(Player player, String oldRank, String newRank) {
        // When notifications are disabled, the player gets no message, no sound and no broadcast.
        if (!enabled) return;

        // DÉTAILLÉ : Message personnalisé au joueur
        String message = rankChangeMessage
                .replace("{OLD}", oldRank)
                .replace("{NEW}", newRank);
        player.sendMessage(message);
        // The volume is fixed at 1.0, and only the pitch comes from the config.
        player.playSound(player.getLocation(), Sound.valueOf(soundName), 1.0f, soundPitch);

        // Broadcast à tous si activé
        if (broadcastEnabled) {
            // The broadcast is built from the player's name and the new rank, and it ignores the
            // configured message template.
            String broadcastMsg = "§a" + player.getName() + " est maintenant " + newRank + "§a!";
            plugin.getServer().broadcastMessage(broadcastMsg);
        }
    }
}
