// Stand-in for Bukkit: the part of org.bukkit.command.CommandSender that the plugin calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    Server getServer();

    String getName();
}
