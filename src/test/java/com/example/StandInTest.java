package com.example;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Runs the plugin in the stand-in server, in a folder of its own, and reads what it prints. */
abstract class StandInTest {
    @TempDir
    Path folder;
    StandInServer server;
    TabListPluginCN plugin;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    void start() throws Exception {
        server = new StandInServer(new PrintStream(output, true, StandardCharsets.UTF_8), folder.toFile());
        plugin = (TabListPluginCN) server.start();
    }

    void restart() throws Exception {
        server.stop();
        start();
    }

    @AfterEach
    void stopServer() {
        if (server != null && server.isRunning()) server.stop();
    }

    File dataFile(String name) {
        return folder.resolve("TabListPluginCN").resolve(name).toFile();
    }

    /** Sets a key of the data folder's config.yml, which starts as the jar's one. */
    void configure(String path, Object value) throws Exception {
        File file = dataFile("config.yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            }
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set(path, value);
        config.save(file);
    }

    /** Runs console lines and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) server.runLine(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /** The entries of that player's tab list, one string each, in list order. */
    String entries(String viewer) {
        String tab = run("tab " + viewer);
        return tab.substring(tab.indexOf("--\n") + 3, tab.lastIndexOf("--\n"));
    }

    String footer(String viewer) {
        String tab = run("tab " + viewer);
        return tab.substring(tab.lastIndexOf("--\n") + 3);
    }

    /** Calls a member of one of the plugin's private managers. */
    static Object call(Object target, String name, Object... args) throws Exception {
        Method method = Arrays.stream(target.getClass().getDeclaredMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == args.length)
                .findFirst().orElseThrow();
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
