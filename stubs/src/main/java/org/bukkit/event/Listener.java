// Stand-in for Bukkit: org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {
}
