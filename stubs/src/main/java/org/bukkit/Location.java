// Stand-in for Bukkit: org.bukkit.Location, only passed along to Player.playSound. Not the real server.
package org.bukkit;

public class Location {
}
