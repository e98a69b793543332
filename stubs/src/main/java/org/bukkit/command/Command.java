// Stand-in for Bukkit: org.bukkit.command.Command, only handed to executors and completers.
package org.bukkit.command;

public abstract class Command {
}
