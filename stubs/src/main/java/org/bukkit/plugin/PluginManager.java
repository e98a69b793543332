// Stand-in for Bukkit: the part of org.bukkit.plugin.PluginManager that the plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
