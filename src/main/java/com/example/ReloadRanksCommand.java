/*
 * Handles the admin reload command. After a permission check it reloads the ranks, refreshes the
 * tab list cache, pushes a tab list update to everyone and reports how many ranks were loaded.
 */
package com.example;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import com.example.TabListPluginCN.RankManager;
import com.example.TabListPluginCN.TabListManager;

/**
 * DÉTAILLÉ : Commande pour recharger le système de rangs et rafraîchir la TAB list
 */
class ReloadRanksCommand implements CommandExecutor {

    private RankManager rankManager;
    private TabListManager tabListManager;

    ReloadRanksCommand(RankManager rankManager, TabListManager tabListManager) {
        this.rankManager = rankManager;
        this.tabListManager = tabListManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and players both need the admin node, and any arguments are ignored.
        if (!sender.hasPermission("notabot.admin")) {
            sender.sendMessage("§c❌ Permission requise pour recharger!");
            return true;
        }

        sender.sendMessage("§e⚙️ Rechargement du système UNNAMED...");

        // DÉTAILLÉ : Rechargement des rangs
        rankManager.reloadRanks();

        // DÉTAILLÉ : Rafraîchir le tracking TAB list
        tabListManager.refreshCache();
        // The forced update runs last, after the ranks and the tab cache have both been reloaded.
        tabListManager.forceUpdateAll();

        // The count is taken after the reload, so it reflects the newly loaded set of ranks.
        int totalRanks = rankManager.getAvailableRanks().size();
        sender.sendMessage("§a✅ Système rechargé avec succès!");
        sender.sendMessage("§7📊 Rangs chargés: §b" + totalRanks);
        sender.sendMessage("§7🌟 TAB list mise à jour");

        return true;
    }
}
