// Stand-in for Bukkit: the part of org.bukkit.command.Command that the plugin and the stand-in use.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
