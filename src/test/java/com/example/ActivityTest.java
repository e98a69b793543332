/*
 * Checks how the plugin tracks player activity: the AFK state in the tab-list footer, playtime
 * totals in its private playtimeManager, and the AFK records dropped when a player quits. Each
 * test starts a server in a fresh folder through StandInTest. It drives the server with console
 * lines and ticks, then reads the footer, the entries or private fields by reflection.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ActivityTest extends StandInTest {

    @Test
    void idlePlayersTurnAfkAndActivityEndsIt() throws Exception {
        // Written before start so the plugin reads it when it enables; the 1100 ms sleeps below
        // outlast this timeout of 1 only if it counts seconds, as the assertions assume.
        configure("afk-timeout", 1);
        start();
        run("join Steve");
        // The footer only changes when a scheduled task redraws it, so each check runs some ticks
        // first.
        ticks(20);
        assertTrue(footer("Steve").contains("AFK : §aNon"), "not AFK before the timeout");
        Thread.sleep(1100);
        ticks(20);
        assertTrue(footer("Steve").contains("AFK : §cOui"), footer("Steve"));
        run("move Steve");
        ticks(10);
        assertTrue(footer("Steve").contains("AFK : §aNon"), footer("Steve"));
        // Idles past the timeout again so the interact lines below start from an AFK player.
        Thread.sleep(1100);
        ticks(20);
        // Interaction alone must clear AFK, just as the move line did above.
        run("interact Steve", "interact Steve");
        ticks(10);
        assertTrue(footer("Steve").contains("AFK : §aNon"), footer("Steve"));
    }

    @Test
    void playtimeIsKeptAcrossQuitAndRejoin() throws Exception {
        start();
        // The manager is private, so it and its methods are reached by reflection through field
        // and call.
        Object playtime = field(plugin, "playtimeManager");
        run("join Alex");
        Player first = server.getPlayer("Alex");
        // This sleep sets the 30 ms lower bound on the first session checked below.
        Thread.sleep(30);
        run("quit Alex");
        long total = (long) call(playtime, "getPlaytimeMillis", first);
        assertTrue(total >= 30, "session added: " + total);
        // A second playerLeft with no join in between must add no time to the stored total.
        call(playtime, "playerLeft", first);
        assertEquals(total, (long) call(playtime, "getPlaytimeMillis", first), "a quit without a join adds nothing");
        run("join Alex");
        Thread.sleep(10);
        // The rejoined player's total is the saved total plus the running session, so it must
        // reach total + 10.
        assertTrue((long) call(playtime, "getPlaytimeMillis", server.getPlayer("Alex")) >= total + 10);
    }

    @Test
    void joinersShowAndLeaversGoAtOnce() throws Exception {
        start();
        run("join Alex", "join Steve");
        assertTrue(entries("Steve").contains("§fAlex"));
        Player alex = server.getPlayer("Alex");
        run("quit Alex");
        // Alex headed the group: Steve carries its separator now
        assertEquals(plugin.getGroupManager().getGroupSeparator("JOUEUR") + "§8Invité §fSteve §8(invité)\n", entries("Steve"));
        assertTrue(footer("Steve").contains("En ligne : §f1"), footer("Steve"));
        Object afk = field(plugin, "afkManager");
        // The AFK maps are keyed by the UUID string, and both must have dropped Alex on quit.
        String key = alex.getUniqueId().toString();
        assertFalse(((Map<?, ?>) field(afk, "lastActivityTime")).containsKey(key));
        assertFalse(((Set<?>) field(afk, "afkPlayers")).contains(key));
    }
}
