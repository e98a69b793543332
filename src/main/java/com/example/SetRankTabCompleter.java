package com.example;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import com.example.TabListPluginCN.RankManager;

class SetRankTabCompleter implements TabCompleter {
    private RankManager rankManager;

    SetRankTabCompleter(RankManager rankManager) {
        this.rankManager = rankManager;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Any argument position other than the second returns this empty list, so no suggestions
        // are offered.
        List<String> completions = new ArrayList<>();

        // Suggest rank names matching the second argument, the rank
        if (args.length == 2) {
            // Both sides are lowercased for case-insensitive matching, but suggestions keep the
            // rank's original casing.
            String partial = args[1].toLowerCase();
            for (String rankName : rankManager.getAvailableRanks()) {
                if (rankName.toLowerCase().startsWith(partial)) {
                    completions.add(rankName);
                }
            }
        }

        return completions;
    }
}
