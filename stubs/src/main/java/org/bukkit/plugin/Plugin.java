// Stand-in for Bukkit: org.bukkit.plugin.Plugin, the owner of tasks, listeners and commands.
package org.bukkit.plugin;

public interface Plugin {
}
