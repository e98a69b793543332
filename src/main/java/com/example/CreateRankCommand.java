package com.example;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.example.TabListPluginCN.RankManager;

/**
 * DÉTAILLÉ : Commande pour créer un nouveau rang privé
 */
class CreateRankCommand implements CommandExecutor {
    
    /**
     * Rank data and creation go through this manager; the command only validates input and reports
     * the result.
     */
    private RankManager rankManager;
    private JavaPlugin plugin;
    
    CreateRankCommand(RankManager rankManager, JavaPlugin plugin) {
        this.rankManager = rankManager;
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players can use this, because the rank is created under the sender's UUID.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§c❌ Commande joueur uniquement !");
            return true;
        }
        
        Player player = (Player) sender;
        
        // DÉTAILLÉ : Vérification permission de base
        if (!player.hasPermission("notabot.createrank")) {
            player.sendMessage("§c❌ Vous n'avez pas la permission !");
            return true;
        }
        
        if (args.length < 2) {
            player.sendMessage("§c❌ Usage: /createrank <TYPE> <NOM> [PRIVILEGE] [COULEUR]");
            player.sendMessage("§e💡 Types disponibles: PRIVATE, TEMP_PRIVATE, ADMIN");
            player.sendMessage("§e📝 Couleurs supportées: &, &a-&f, &k-&r, ou #HEXCODE");
            return true;
        }
        
        // Upper-casing makes the type case-insensitive, so "private" matches PRIVATE. Unknown
        // names make valueOf throw, which is handled below.
        String typeInput = args[0].toUpperCase();
        String rankName = args[1];
        // The optional arguments are null when absent, and null hides their lines in the success
        // message. The rank name is a single argument, so it cannot contain spaces, and arguments
        // after the fourth are ignored.
        String privilege = args.length >= 3 ? args[2] : null;
        String colorCode = args.length >= 4 ? args[3] : null;
        
        // DÉTAILLÉ : Validation du type de rang
        RankManager.RankType type;
        try {
            type = RankManager.RankType.valueOf(typeInput);
        } catch (IllegalArgumentException e) {
            player.sendMessage("§c❌ Type de rang invalide: " + typeInput);
            player.sendMessage("§e📝 Types disponibles: PRIVATE, TEMP_PRIVATE, ADMIN");
            return true;
        }
        
        // A dot in the name would split it into nested config sections, so no such rank could be given.
        if (rankName.contains(".")) {
            player.sendMessage("§c❌ Nom de rang invalide: " + rankName);
            player.sendMessage("§7Le nom ne peut pas contenir de point");
            return true;
        }
        
        // DÉTAILLÉ : Vérification préalable de la limite
        UUID playerUuid = player.getUniqueId();
        // ADMIN ranks and holders of notabot.admin skip this per-player pre-check. Any limit that
        // applies to them is left to createPrivateRank.
        if (type != RankManager.RankType.ADMIN && !player.hasPermission("notabot.admin")) {
            if (rankManager.hasPlayerReachedRankLimit(playerUuid, type)) {
                int limit = rankManager.getTypeRankLimit(type);
                player.sendMessage("§c🚫 Limite atteinte ! Vous avez déjà " + limit + " rang " + type.name().toLowerCase());
                player.sendMessage("§7Utilisez /myranks pour voir vos rangs existants");
                return true;
            }
        }
        
        // DÉTAILLÉ : Tentative de création du rang
        boolean success = rankManager.createPrivateRank(playerUuid, rankName, type, privilege, colorCode);
        
        // generateRankId is only reached after a successful creation.
        if (success) {
            rankManager.generateRankId(type, playerUuid, rankName);
            
            player.sendMessage("§a§l🎉 RANG CRÉÉ AVEC SUCCÈS !");
            player.sendMessage("§e🎖️ Nom: §f" + rankName);
            // This strips Unicode symbol characters (\p{S}) from the prefix, so the type is shown
            // as plain text.
            player.sendMessage("§e📂 Type: §f" + type.getDisplayPrefix().replaceAll("[\\p{S}]", "").trim());
            
            if (privilege != null) {
                player.sendMessage("§e⭐ Privilège: §6" + privilege);
            }
            if (colorCode != null) {
                player.sendMessage("§e🌈 Couleur: " + colorCode);
            }
            if (type == RankManager.RankType.TEMP_PRIVATE) {
                player.sendMessage("§e⏰ Expire dans 24h pour les invités");
            }
            
            player.sendMessage("§7Utilisez le tab list pour le gérer !");
            
            // Annonce la création seulement si le gestionnaire de tab list est présent
            try {
                // The broadcast only happens if the nested TabListManager class can be
                // loaded. Otherwise it is silently skipped and the player still gets the messages
                // above.
                Class.forName("com.example.TabListPluginCN$TabListManager");
                plugin.getServer().broadcastMessage("§a[UNNAMED] §f" + player.getName() + 
                    " §7a créé le rang privé " + type.getDisplayPrefix() + " " + rankName + "§r §7!");
                
            } catch (ClassNotFoundException ignored) {}
            
        } else {
            // The failure text names the cause, a taken name or a limit, of what createPrivateRank
            // rejected.
            player.sendMessage("§c🚫 Impossible de créer le rang");
            if (rankManager.isRankExists(rankName)) {
                player.sendMessage("§7Le nom " + rankName + " est déjà pris");
            } else if (type == RankManager.RankType.ADMIN) {
                player.sendMessage("§7Limite globale atteinte (max 5 rangs Admin)");
            } else {
                int limit = rankManager.getTypeRankLimit(type);
                player.sendMessage("§7Vous avez déjà " + limit + " rang " + type.name().toLowerCase());
            }
        }
        
        // Every path returns true, so Bukkit never prints the plugin.yml usage text.
        return true;
    }
}
