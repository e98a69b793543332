/*
 * Checks the tab list the plugin draws for each viewer. It covers the animated header and the
 * footer's ping, online count, AFK and playtime. It also covers the rank entries grouped under
 * separators, each sort mode, vanished players, animation frames for negative counters, restarting
 * the update task, and /reloadranks. The header is read straight from StandInPlayer, and the
 * entries and footer through the tab console line.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class TabListTest extends StandInTest {

    /**
     * Read from the player object, while entries and footer go through the tab console line.
     */
    private String header(String viewer) {
        return ((StandInPlayer) server.getPlayer(viewer)).getPlayerListHeader();
    }

    @Test
    void headerAnimatesAndFooterShowsPingOnlineAfkAndPlaytime() throws Exception {
        start();
        // The number after the name is Steve's ping, which the footer shows as 42 ms.
        run("join Steve 42");
        String header = header("Steve");
        ticks(20);
        assertNotEquals(header, header("Steve"));
        assertEquals("§7Ping : §f42 ms §8| §7En ligne : §f1 §8| §7AFK : §aNon §8| §7Temps de jeu : §f0h 0min\n",
                footer("Steve"));
    }

    @Test
    void entriesShowRanksGroupedUnderTheirSeparators() throws Exception {
        start();
        run("join Alex", "join Bob", "join Steve", "setaccess Steve Fondateur", "setaccess Bob Temporaire");
        GroupManager groups = plugin.getGroupManager();
        // Fondateur, Temporaire and Invité entries fall under the OWNER, TEMP_ACCESS and JOUEUR
        // separators in that order, and the Invité entry also carries an (invité) suffix.
        assertEquals(groups.getGroupSeparator("OWNER") + "§4👑 §4§lFondateur §fSteve\n"
                + groups.getGroupSeparator("TEMP_ACCESS") + "§7⏳ §7Temporaire §fBob\n"
                + groups.getGroupSeparator("JOUEUR") + "§8Invité §fAlex §8(invité)\n", entries("Alex"));
    }

    /** Restarts with that sort and no groups, and returns the names in list order. */
    private List<String> order(String sort, boolean reverse) throws Exception {
        // Stops any running server first, so the next start reads the config written below.
        if (server != null) server.stop();
        // With groups off, the sort mode alone decides the order.
        configure("tablist.groups", false);
        configure("default-sort", sort);
        configure("reverse-sort", reverse);
        start();
        // alice is lower case on purpose: plain String order puts 'a' after 'S', yet the
        // alphabetical result lists her first, so that sort ignores case.
        run("join Carl", "join alice", "join Bob", "join Steve");
        run("setaccess Steve Fondateur", "setaccess Bob Temporaire", "setaccess alice Joueur");
        List<String> names = new ArrayList<>();
        // Each entry puts its name after a space and §f, and this pattern picks those names out.
        Matcher name = Pattern.compile(" §f(\\w+)").matcher(entries("Steve"));
        while (name.find()) names.add(name.group(1));
        return names;
    }

    @Test
    void eachSortModeOrdersTheEntries() throws Exception {
        // Groups and rank order agree on Steve then Bob, but differ on Carl, an Invité, and alice,
        // a Joueur.
        assertEquals(List.of("Steve", "Bob", "Carl", "alice"), order("groups", false));
        assertEquals(List.of("Steve", "Bob", "alice", "Carl"), order("rank", false));
        assertEquals(List.of("alice", "Bob", "Carl", "Steve"), order("alphabetical", false));
        // Reversed alphabetical order is the exact mirror of the line above.
        assertEquals(List.of("Steve", "Carl", "Bob", "alice"), order("alphabetical", true));
        // Called only to restart the server in afk mode; its list is not checked.
        order("afk", false);
        // setAFK is private, so it is reached by reflection, and forceUpdateAll redraws at once
        // with no ticks.
        call(field(plugin, "afkManager"), "setAFK", server.getPlayer("Carl"), true);
        plugin.getTabListManager().forceUpdateAll();
        // The greedy (?s).* skips to the last " §f" name in the list, which must be Carl.
        assertEquals("Carl", entries("Steve").replaceAll("(?s).* §f(\\w+).*\n$", "$1"), "AFK players last");
    }

    @Test
    void vanishedPlayersLeaveTheEntriesAndTheCount() throws Exception {
        start();
        // Alex joins before he vanishes, so both the count and the entries must drop him.
        run("join Steve", "join Alex", "vanish Alex");
        ticks(10);
        assertTrue(footer("Steve").contains("En ligne : §f1"), footer("Steve"));
        assertFalse(entries("Steve").contains("Alex"));
        assertEquals(1, ((StandInPlayer) server.getPlayer("Steve")).getPlayerListOrder());
    }

    @Test
    void negativeAnimationFramesStillPickAFrame() throws Exception {
        start();
        Object animation = field(plugin, "animationManager");
        Field frame = animation.getClass().getDeclaredField("animationFrame");
        frame.setAccessible(true);
        // The lowest int: here a plain % gives -2147483648 % 3 = -2, an invalid index, while
        // Math.floorMod gives a valid one.
        frame.setInt(animation, Integer.MIN_VALUE);
        run("join Steve", "setaccess Steve Fondateur");
        // floorMod(MIN_VALUE, 3) is 1: the second frame of the header and of the Fondateur rank
        assertEquals("§e§l✦ §6§lSERVEUR §e§l✦", header("Steve"));
        assertTrue(entries("Steve").contains("§4👑 §c§lFondateur §fSteve"), entries("Steve"));
    }

    @Test
    void restartingTheUpdateTaskLeavesNoTaskBehind() throws Exception {
        start();
        run("join Steve");
        // A second start on top of the task start() already launched, then a single stop; 40
        // unchanged header ticks show no copy kept running.
        plugin.getTabListManager().startUpdateTask();
        plugin.getTabListManager().stopUpdateTask();
        String header = header("Steve");
        ticks(40);
        assertEquals(header, header("Steve"));
    }

    @Test
    void reloadRanksPicksUpTheEditedConfig() throws Exception {
        start();
        run("join Alex");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
        // Adds a VIP rank with a display and a priority, and a one-line header, to the config on
        // disk.
        config.set("ranks.VIP", Map.of("display", "§bVIP", "priority", 3));
        config.set("tablist.header", List.of("§bNouvel en-tête"));
        config.save(dataFile("config.yml"));

        assertTrue(run("as Alex reloadranks").contains("[Alex] §c❌ Permission requise pour recharger!"));
        // The reply counts the ranks loaded, VIP among them.
        assertTrue(run("reloadranks").contains("§7📊 Rangs chargés: §b5"));
        // The header changes as part of the reload, with no tick in between.
        assertEquals("§bNouvel en-tête", header("Alex"));
        run("setaccess Alex VIP");
        assertTrue(entries("Alex").contains("§bVIP §fAlex"), entries("Alex"));
    }
}
