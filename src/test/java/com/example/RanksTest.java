/*
 * Covers /setaccess and how ranks are stored. It checks permission and argument errors, which
 * configured ranks each sender may give, and tab completion. It also checks the message, sound and
 * optional broadcast sent to the target, the 24-hour end of Temporaire and TEMP_PRIVATE ranks, and
 * ranks kept in players.yml across restarts. One test writes players.yml by hand before start, and
 * every test reads ranks back through getRankManager.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class RanksTest extends StandInTest {

    /**
     * The rank the plugin's RankManager reports for that player, looked up by name on the server.
     */
    private String rank(String name) {
        return plugin.getRankManager().getPlayerRank(server.getPlayer(name));
    }

    @Test
    void setAccessChecksItsArgumentsThenGivesTheRank() throws Exception {
        start();
        run("join Steve", "join Alex", "op Steve");
        // Alex is neither op nor granted a permission, so he is refused before his arguments are
        // checked.
        assertTrue(run("as Alex setaccess Steve Joueur").contains("[Alex] §c❌ Vous n'avez pas la permission!"));
        assertTrue(run("setaccess Steve").contains("§c❌ Usage: /setaccess <joueur> <rang>"));
        assertTrue(run("setaccess Nobody Joueur").contains("§c❌ Joueur introuvable!"));
        // For an unknown rank the reply lists what the sender may give; for the console that
        // includes Fondateur.
        assertTrue(run("setaccess Alex Bogus").contains("§7Rangs utilisables: Fondateur, Temporaire, Joueur, Invité"));

        String given = run("as Steve setaccess Alex Temporaire");
        assertTrue(given.contains("[Steve] §a✅ Rang mis à jour! §eAlex §7→ §aTemporaire"), given);
        assertTrue(given.contains("[Steve] §7Ancien rang: §eInvité"), given);
        assertTrue(given.contains("[Steve] §e⏳ Rang temporaire 24h attribué!"), given);
        // The expiry date is read back from Alex's message to check it lies 24 hours ahead.
        Matcher until = Pattern.compile("\\[Alex] §e🎫 Vous avez reçu un accès temporaire jusqu'à (.+)").matcher(given);
        assertTrue(until.find(), given);
        // The format has no seconds and parses in the JVM's time zone; the two-minute margin
        // covers the lost seconds and the time the test takes.
        long in = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(until.group(1)).getTime() - System.currentTimeMillis();
        assertTrue(Math.abs(in - 24 * 3600_000L) < 120_000L, "expires in 24h, not " + in);
        // Giving the rank Alex already holds must print no old-rank line.
        assertFalse(run("setaccess Alex Temporaire").contains("Ancien rang"), "no old rank when nothing changed");

        restart();
        run("join Alex");
        assertEquals("Temporaire", rank("Alex"), "kept across a restart");
    }

    @Test
    void onlyAdminsGiveFondateurAndRankNamesMatchExactly() throws Exception {
        start();
        // Bob holds notabot.setaccess alone, without op, so he may use the command but is not an
        // admin.
        run("join Alex", "join Bob", "perm Bob notabot.setaccess");
        assertTrue(run("as Bob setaccess Alex Fondateur").contains("Seuls les admins peuvent giver le rang Fondateur!"));
        // A non-admin's list leaves out Fondateur and ends right after Invité.
        assertTrue(run("as Bob setaccess Alex Bogus").contains("Rangs utilisables: Temporaire, Joueur, Invité\n"));
        // Lower-case fondateur is unknown, so rank names match case-sensitively.
        assertTrue(run("as Bob setaccess Alex fondateur").contains("§c❌ Rang inconnu: fondateur"));
        assertEquals("Invité", rank("Alex"));
        // The console may give Fondateur, which Bob could not.
        run("setaccess Alex Fondateur");
        assertEquals("Fondateur", rank("Alex"));
    }

    @Test
    void completesRankNamesAtTheSecondArgument() throws Exception {
        start();
        run("join Steve", "join Alex");
        // At the second argument, rank names are filtered by the typed prefix T.
        assertEquals("[Steve complete] Temporaire\n", run("complete Steve setaccess Alex T"));
        // Here T is the first argument, the player slot, so no rank names are offered.
        assertEquals("[Steve complete] \n", run("complete Steve setaccess T"));
    }

    @Test
    void notifiesWithMessageAndSoundAndBroadcastsWhenSwitchedOn() throws Exception {
        start();
        run("join Alex");
        // Broadcast is off in the shipped config.yml, so only Alex is told.
        String quiet = run("setaccess Alex Joueur");
        assertTrue(quiet.contains("[Alex] §a🎖️ Votre rang a été modifié: §eInvité §7→ §aJoueur"), quiet);
        assertTrue(quiet.contains("[Alex sound] ENTITY_PLAYER_LEVELUP 1.2"), quiet);
        assertFalse(quiet.contains("[broadcast]"), quiet);

        // configure edits config.yml on disk, so the restart is needed for the plugin to read it.
        configure("notifications.broadcast", true);
        restart();
        run("join Alex");
        assertTrue(run("setaccess Alex Temporaire").contains("[broadcast] §aAlex est maintenant Temporaire§a!"));
    }

    @Test
    void playersWithoutRankGetTheDefaultAndTemporaireEndsAfter24Hours() throws Exception {
        // Two custom ranks, one of each type, to compare how expiry treats them.
        configure("ranks.Soleil.type", "TEMP_PRIVATE");
        configure("ranks.Lune.type", "PRIVATE");
        YamlConfiguration players = new YamlConfiguration();
        long hour = 3600_000L;
        players.set(uuid("Dan") + ".rank", "Soleil");
        // Set 25 hours back, past the 24-hour limit; Bob's 23 hours stay within it.
        players.set(uuid("Dan") + ".time", System.currentTimeMillis() - 25 * hour);
        players.set(uuid("Eve") + ".rank", "Lune");
        players.set(uuid("Eve") + ".time", System.currentTimeMillis() - 25 * hour);
        players.set(uuid("Alex") + ".rank", "Temporaire");
        players.set(uuid("Alex") + ".time", System.currentTimeMillis() - 25 * hour);
        players.set(uuid("Bob") + ".rank", "Temporaire");
        players.set(uuid("Bob") + ".time", System.currentTimeMillis() - 23 * hour);
        // Saved before start so the plugin loads these ranks as it enables.
        players.save(dataFile("players.yml"));
        start();
        run("join Alex", "join Bob", "join Carl", "join Dan", "join Eve");
        assertEquals("Invité", rank("Alex"));
        assertEquals("Temporaire", rank("Bob"));
        // Carl has no entry in players.yml, so he gets the default rank.
        assertEquals("Invité", rank("Carl"));
        assertEquals("Invité", rank("Dan"), "a TEMP_PRIVATE rank ends too");
        assertEquals("Lune", rank("Eve"), "a PRIVATE rank does not end");
    }

    /**
     * Bukkit's offline-mode UUID, a name-based UUID of "OfflinePlayer:" plus the name; the
     * players.yml keys must match the ids of the joining players for the seeded ranks to apply.
     */
    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
