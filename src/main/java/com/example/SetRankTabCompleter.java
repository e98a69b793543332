package com.example;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import unnamed.RankManager;

class SetRankTabCompleter implements TabCompleter {
    private RankManager rankManager;

    SetRankTabCompleter(RankManager rankManager) {
        this.rankManager = rankManager;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Any argument position other than the first returns this empty list, so no suggestions
        // are offered.
        List<String> completions = new ArrayList<>();

        // Suggest rank names matching the first argument
        if (args.length == 1) {
            // Both sides are lowercased for case-insensitive matching, but suggestions keep the
            // rank's original casing.
            String partial = args[0].toLowerCase();
            for (String rankName : rankManager.getRanks()) {
                if (rankName.toLowerCase().startsWith(partial)) {
                    completions.add(rankName);
                }
            }
        }

        return completions;
    }
}
