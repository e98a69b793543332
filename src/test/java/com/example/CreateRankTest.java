/*
 * Drives /createrank from the console and as players. It checks the argument errors, the success
 * and broadcast messages, and the per-player and global limits. It also covers taken names, hex
 * colours, and ranks kept across a restart.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CreateRankTest extends StandInTest {

    @Test
    void createRankChecksItsArgumentsThenCreatesAndAnnounces() throws Exception {
        start();
        run("join Alex");
        // A line without "as" runs from the console, which this command refuses.
        assertTrue(run("createrank private X").contains("§c❌ Commande joueur uniquement !"));
        assertTrue(run("as Alex createrank").contains("[Alex] §c❌ Usage: /createrank <TYPE> <NOM> [PRIVILEGE] [COULEUR]"));
        assertTrue(run("as Alex createrank bogus X").contains("[Alex] §c❌ Type de rang invalide: BOGUS"));
        assertTrue(run("as Alex createrank private V.I.P").contains("[Alex] §c❌ Nom de rang invalide: V.I.P"));

        // Arguments in order: type, name, privilege VIP and colour &a.
        String created = run("as Alex createrank private MonRang VIP &a");
        assertTrue(created.contains("[Alex] §a§l🎉 RANG CRÉÉ AVEC SUCCÈS !"), created);
        assertTrue(created.contains("[Alex] §e📂 Type: §f§d Privé"), created);
        assertTrue(created.contains("[broadcast] §a[UNNAMED] §fAlex §7a créé le rang privé §d🔒 Privé MonRang§r §7!"), created);

        // Giving Alex the new rank lets the tab entries show its display name.
        run("setaccess Alex MonRang");
        assertTrue(entries("Alex").contains("§d🔒 Privé §aMonRang §fAlex"), entries("Alex"));
        // The restart reuses the same folder, so the rank and Alex's ownership of it must come
        // back from disk.
        restart();
        run("join Alex");
        assertEquals("MonRang", plugin.getRankManager().getPlayerRank(server.getPlayer("Alex")));
        // Alex still owns MonRang after the restart, so a second private rank is over the
        // one-per-player limit.
        assertTrue(run("as Alex createrank private Autre").contains("Limite atteinte ! Vous avez déjà 1 rang private"));
    }

    @Test
    void limitsTakenNamesAndColours() throws Exception {
        start();
        // Steve is made op to act as an admin, while Alex stays a plain player.
        run("join Alex", "join Steve", "op Steve");
        run("as Alex createrank temp_private Essai");
        assertTrue(run("as Alex createrank temp_private Encore").contains("Vous avez déjà 1 rang temp_private"));
        run("as Steve createrank private Un");
        // Steve already made Un, so a plain player would be refused here.
        assertTrue(run("as Steve createrank private Deux").contains("RANG CRÉÉ AVEC SUCCÈS"), "admins skip the per-player limit");

        // Alex makes five admin ranks without hitting a per-player limit; they fill the global
        // cap, which even admin Steve cannot pass.
        for (int i = 1; i <= 5; i++) {
            assertTrue(run("as Alex createrank admin Admin" + i).contains("RANG CRÉÉ AVEC SUCCÈS"), "admin rank " + i);
        }
        String sixth = run("as Steve createrank admin Admin6");
        assertTrue(sixth.contains("§7Limite globale atteinte (max 5 rangs Admin)"), sixth);

        // Joueur already exists as a configured rank, so the name counts as taken.
        String taken = run("as Alex createrank private Joueur");
        assertTrue(taken.contains("§7Le nom Joueur est déjà pris"), taken);

        // The x fills the privilege slot so the colour lands fourth; #FF8800 becomes §x then §
        // before each lower-cased hex digit: §x§f§f§8§8§0§0.
        run("as Steve createrank temp_private Orange x #FF8800");
        assertEquals("§x§f§f§8§8§0§0Orange", plugin.getRankManager().getRankDisplayName("Orange"));
    }
}
