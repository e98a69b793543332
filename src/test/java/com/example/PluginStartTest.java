/*
 * Checks the plugin's life cycle on StandInServer. Enabling sets the static instance, binds
 * executors for setaccess, createrank and reloadranks plus a completer for setaccess, fills the
 * tab list on join and starts repeating tasks. Stopping clears the instance, after which the
 * header stays frozen and joins go unhandled.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class PluginStartTest extends StandInTest {

    @Test
    void enablesWithCommandsListenerAndTasksAndCancelsThemOnDisable() throws Exception {
        start();
        assertSame(plugin, TabListPluginCN.getInstance());
        for (String command : new String[] {"setaccess", "createrank", "reloadranks"}) {
            assertNotNull(plugin.getCommand(command).getExecutor(), command);
        }
        assertNotNull(plugin.getCommand("setaccess").getTabCompleter());

        run("join Steve");
        StandInPlayer steve = (StandInPlayer) server.getPlayer("Steve");
        // The footer is set during the join line itself, before any tick.
        assertTrue(steve.getPlayerListFooter().contains("En ligne : §f1"), "the listener filled the tab list");
        String header = steve.getPlayerListHeader();
        // Twenty ticks are enough for the scheduled tasks to change the header.
        ticks(20);
        assertNotEquals(header, steve.getPlayerListHeader(), "the animation and update tasks run");

        // Stopping disables the plugin, which must cancel its tasks and unregister its listener.
        server.stop();
        assertNull(TabListPluginCN.getInstance());
        header = steve.getPlayerListHeader();
        // Sixty ticks, three times the wait that changed it before, with the header unchanged.
        ticks(60);
        assertEquals(header, steve.getPlayerListHeader(), "no task runs after disable");
        run("join Alex");
        // An empty footer shows that nothing handled this join.
        assertEquals("", ((StandInPlayer) server.getPlayer("Alex")).getPlayerListFooter(), "the listener is gone");
    }
}
