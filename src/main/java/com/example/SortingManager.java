/*
 * Orders a copy of a player list for display, using a sort method and a reverse flag that are read
 * from the plugin config once, when the object is built. getSortedPlayers picks one comparison by
 * method name, then optionally reverses the result. Rank ordering asks RankManager for each
 * player's rank and that rank's priority.
 */
package com.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.example.TabListPluginCN.RankManager;

class SortingManager {
    private JavaPlugin plugin;
    private RankManager rankManager;
    private String sortMethod;
    private boolean reverse;

    SortingManager(JavaPlugin plugin, RankManager rankManager) {
        this.plugin = plugin;
        this.rankManager = rankManager;
        loadConfig();
    }

    private void loadConfig() {
        FileConfiguration config = plugin.getConfig();
        // Lowercased so the config value matches the case labels in any letter case; an absent key
        // falls back to "groups".
        sortMethod = config.getString("default-sort", "groups").toLowerCase();
        reverse = config.getBoolean("reverse-sort", false);
    }

    List<Player> getSortedPlayers(List<Player> players) {
        // Sorting a copy leaves the caller's list untouched.
        List<Player> result = new ArrayList<>(players);

        switch (sortMethod) {
            case "rank":
                result.sort(this::compareByRank);
                break;
            case "random":
                Collections.shuffle(result);
                break;
            case "afk":
                // Players without a green name are treated as AFK and sorted last
                result.sort((p1, p2) -> Boolean.compare(
                        !p1.getDisplayName().contains("§a"), // p1 is afk
                        !p2.getDisplayName().contains("§a")  // p2 is afk
                ));
                break;
            case "groups":
                // The leading color code of the display name stands for the group
                result.sort(Comparator.comparing(p -> p.getDisplayName().substring(0, 2)));
                break;
            case "alphabetical":
                result.sort((p1, p2) -> p1.getName().compareToIgnoreCase(p2.getName()));
                break;
            default:
                // Default to player names
                result.sort((p1, p2) -> p1.getName().compareToIgnoreCase(p2.getName()));
                break;
        }

        // Runs after every method, random included.
        if (reverse) {
            Collections.reverse(result);
        }

        return result;
    }

    private int compareByRank(Player p1, Player p2) {
        int rank1 = getRankPriority(p1);
        int rank2 = getRankPriority(p2);
        return Integer.compare(rank1, rank2);
    }

    private int getRankPriority(Player player) {
        String rankName = rankManager.getPlayerRank(player);
        // Only priorities from 0 to 20 count: a priority of 5 returns 5, while 25 or -1 returns
        // Integer.MAX_VALUE and sorts last.
        for (int i = 0; i <= 20; i++) {
            if (rankManager.getRankPriority(rankName) == i) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }
}
