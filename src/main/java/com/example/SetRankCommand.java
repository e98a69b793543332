/*
 * Assigns a rank to an online player by name. It checks the permission and the arguments, confirms
 * that the rank exists and reserves Fondateur for holders of the admin node. It then stores the
 * rank, updates the tab list, notifies the target and confirms to the sender.
 */
package com.example;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import com.example.TabListPluginCN.RankManager;
import com.example.TabListPluginCN.TabListManager;

/**
 * DÉTAILLÉ : Commande principale /setaccess pour gérer les rangs
 * Rafraîchit la TAB list lors d'une modification de rang
 */
class SetRankCommand implements CommandExecutor {
    
    private RankManager rankManager;
    private TabListManager tabListManager;
    private NotificationManager notificationManager;
    
    SetRankCommand(RankManager rankMgr, TabListManager tabMgr, NotificationManager notifMgr) {
        this.rankManager = rankMgr;
        this.tabListManager = tabMgr;
        this.notificationManager = notifMgr;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("notabot.setaccess")) {
            sender.sendMessage("§c❌ Vous n'avez pas la permission!");
            return true;
        }
        
        // Only args[0] and args[1] are used, so a rank name containing spaces is not joined from
        // the extra arguments.
        if (args.length < 2) {
            sender.sendMessage("§c❌ Usage: /setaccess <joueur> <rang>");
            sender.sendMessage("§e📝 Exemple: /setaccess Steve 'Développeur'");
            sender.sendMessage("§7Rangs disponibles: /listranks");
            return true;
        }
        
        // The lookup covers online players only, and the command stops if nothing matches.
        Player target = sender.getServer().getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage("§c❌ Joueur introuvable!");
            return true;
        }
        
        String newRank = args[1];
        
        // DÉTAILLÉ : Validation : VÉRIFIER si le rang existe dans la HIÉRARCHIE
        if (!rankManager.isRankExists(newRank)) {
            sender.sendMessage("§c❌ Rang inconnu: " + newRank);
            
            // A console sender is passed as null, because only a Player can be handed to
            // getAvailableRanks.
            List<String> availableRanks = rankManager.getAvailableRanks(sender instanceof Player ? (Player) sender : null);
            sender.sendMessage("§7Rangs utilisables: " + String.join(", ", availableRanks));
            return true;
        }
        
        // DÉTAILLÉ : Protection admin
        if (!sender.hasPermission("notabot.admin") && newRank.equals("Fondateur")) {
            sender.sendMessage("§c❌ Seuls les admins peuvent giver le rang Fondateur!");
            return true;
        }
        
        // The old rank is read before setPlayerRank overwrites it, so the tab list update, the
        // notification and the confirmation all receive the previous value.
        String oldRank = rankManager.getPlayerRank(target);
        
        // DÉTAILLÉ : Mettre à jour le détenteur actuel
        rankManager.setPlayerRank(target, newRank);
        
        // Mise à jour FORCÉE du rang et de la position
        tabListManager.updatePlayerRank(target, newRank, oldRank);
        
        // Notifie le joueur
        notificationManager.notifyRankChange(target, oldRank, newRank);
        
        // Confirmation admin
        sender.sendMessage("§a✅ Rang mis à jour! §e" + target.getName() + " §7→ §a" + newRank);
        
        // The old rank is shown only when isRank says the two ranks differ. For example, giving
        // Joueur to a player who is already Joueur prints no old-rank line.
        if (!rankManager.isRank(oldRank, newRank)) {
            sender.sendMessage("§7Ancien rang: §e" + oldRank);
        }
        
        // The comparison is exact and case-sensitive, so only the spelling Temporaire triggers the
        // 24-hour messages.
        if (newRank.equals("Temporaire")) {
            sender.sendMessage("§e⏳ Rang temporaire 24h attribué!");
            // The expiry text comes from calculateExpirationDate and is sent only to the target
            // player.
            target.sendMessage("§e🎫 Vous avez reçu un accès temporaire jusqu'à " + rankManager.calculateExpirationDate());
        }
        
        return true;
    }
}
