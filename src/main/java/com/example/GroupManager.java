package com.example;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.example.TabListPluginCN.RankManager;

/**
 * DÉTAILLÉ : Organisationnaire centralisé UNNAMED avec hiérarchie des groupes
 */
class GroupManager {

    private JavaPlugin plugin;
    private RankManager rankManager;

    /**
     * A lower position means a higher group. OWNER is 1, and unknown groups get 99 from
     * getGroupPosition.
     */
    static class GroupData {
        String groupName;
        List<String> ranks;
        String displayName;
        String color;
        int position;

        GroupData(String groupName, List<String> ranks, String displayName, String color, int position) {
            this.groupName = groupName;
            this.ranks = ranks;
            this.displayName = displayName;
            this.color = color;
            this.position = position;
        }
    }

    /**
     * HashMap iteration does not follow position, so callers must sort with getGroupPosition.
     */
    private Map<String, GroupData> groups = new HashMap<>();

    GroupManager(JavaPlugin plugin, RankManager manager) {
        this.plugin = plugin;
        this.rankManager = manager;
        loadGroups();
    }

    /**
     * These keys must match the strings returned by getPlayerGroup.
     */
    private void loadGroups() {
        // OWNER Group - Position 1 (PRIORITÉ ABSOLUE)
        groups.put("OWNER", new GroupData(
                "OWNER",
                Arrays.asList("Fondateur"),
                "Propriétaires Suprêmes",
                "§4§l", // ROUGE FONCÉ GRAS
                1 // POSITION PRIORITÉ
        ));

        // TEMP_ACCESS Group - Position 2
        groups.put("TEMP_ACCESS", new GroupData(
                "TEMP_ACCESS",
                Arrays.asList("Temporaire"),
                "Accès Temporaires",
                "§7", // GRIS
                2
        ));

        // JOUEUR Group - Position 3
        groups.put("JOUEUR", new GroupData(
                "JOUEUR",
                Arrays.asList("Joueur", "Invité"),
                "Bâtisseurs",
                "§f", // BLANC
                3
        ));
    }

    /**
     * DÉTAILLÉ : Obtient le groupe d'un joueur selon la hiérarchie
     */
    String getPlayerGroup(Player player) {
        // The order of checks matters: Fondateur wins over Temporaire. Any other rank, including
        // unknown ones, falls to JOUEUR. The ranks lists in GroupData are not consulted here.
        String rank = rankManager.getPlayerRank(player);

        // DÉTAILLÉ : OWNER a la priorité ABSOLUE
        if (rankManager.isRank(rank, "Fondateur")) {
            return "OWNER";
        }

        // DÉTAILLÉ : TEMP_ACCESS ensuite
        if (rankManager.isRank(rank, "Temporaire")) {
            return "TEMP_ACCESS";
        }

        return "JOUEUR";
    }

    /**
     * DÉTAILLÉ : Obtient le séparateur renforcé pour un groupe
     */
    String getGroupSeparator(String group) {
        GroupData data = groups.get(group);
        // An unknown group gets no separator at all.
        if (data == null) return "";

        // This builds five lines, with the group name between lines that hold only a color code,
        // so it shows as a framed header.
        return "§8\n" +
                "§f\n" +
                " " + data.color + data.displayName + "\n" +
                "§f\n" +
                "§8\n";
    }

    /**
     * DÉTAILLÉ : Obtient la position pour tri correct
     */
    int getGroupPosition(String group) {
        GroupData data = groups.get(group);
        // The 99 sorts unknown groups after the three defined ones (1 to 3).
        return data != null ? data.position : 99;
    }

    /**
     * DÉTAILLÉ : Obtient tous les groupes
     */
    Map<String, GroupData> getGroups() {
        // This returns the live map, so changes made by callers alter this manager's groups.
        return groups;
    }
}
