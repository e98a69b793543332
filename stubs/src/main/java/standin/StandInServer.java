// Stand-in for Bukkit: a small console server, not the real one. It reads plugin.yml from the
// classpath, creates the main class through its public no-argument constructor, gives it its data
// folder, registers its commands, enables it, ticks 20 times a second and takes console lines
// (see the README): players joining, typing commands, moving, and what their tab list shows.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, BukkitScheduler, PluginManager {
    private static final long TICK_NANOS = 50_000_000L;

    private final PrintStream out;
    private final File pluginsFolder;
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> granted = new HashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private YamlConfiguration description;
    private JavaPlugin plugin;
    private int lastTaskId;
    private long currentTick;
    private long nextTickAt = System.nanoTime() + TICK_NANOS;
    private boolean running;

    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print(message);
        }

        // The console has every permission here, even one that plugin.yml defaults to false, which
        // Bukkit's console would be denied.
        public boolean hasPermission(String name) {
            return true;
        }

        public Server getServer() {
            return StandInServer.this;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long period, long next) {
            this.runnable = runnable;
            this.period = period;
            this.next = next;
        }
    }

    public StandInServer(PrintStream out, File pluginsFolder) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
    }

    void print(String line) {
        out.println(line);
    }

    /** Loads the plugin named by plugin.yml and enables it. */
    public JavaPlugin start() throws IOException, ReflectiveOperationException {
        description = new YamlConfiguration();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String name = description.getString("name");
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        // Only the command names are registered, not their aliases, which Bukkit also accepts.
        for (String command : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(command, new PluginCommand());
        }
        plugin.onEnable();
        running = true;
        print("[serveur] " + name + " " + description.getString("version") + " activé");
        return plugin;
    }

    public void stop() {
        running = false;
        plugin.onDisable();
        print("[serveur] " + description.getString("name") + " désactivé");
    }

    public boolean isRunning() {
        return running;
    }

    /** Ops and granted permissions first, then the default that plugin.yml gives the permission. */
    boolean hasPermission(String player, String permission) {
        if (granted.getOrDefault(player.toLowerCase(), Set.of()).contains(permission)) return true;
        boolean op = ops.contains(player.toLowerCase());
        // Permission names hold dots, so they are looked up in the raw map, not by path
        Object declared = ((Map<?, ?>) description.values().getOrDefault("permissions", Map.of())).get(permission);
        Object def = declared instanceof Map ? ((Map<?, ?>) declared).get("default") : null;
        switch (String.valueOf(def)) {
            case "true": return true;
            case "false": return false;
            case "not op": return !op;
            default: return op;
        }
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = online.get(name.toLowerCase());
        if (player == null) throw new IllegalArgumentException("joueur non connecté: " + name);
        return player;
    }

    /** Runs one console line; an error is printed and the server goes on. */
    public void runLine(String line) {
        String[] words = line.stripLeading().split(" +", 3);
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    StandInPlayer joining = new StandInPlayer(this, words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 0);
                    if (online.containsKey(words[1].toLowerCase())) throw new IllegalArgumentException("déjà connecté: " + words[1]);
                    online.put(words[1].toLowerCase(), joining);
                    print("[serveur] " + words[1] + " a rejoint la partie");
                    HandlerList.callEvent(new PlayerJoinEvent(joining));
                    break;
                case "quit":
                    HandlerList.callEvent(new PlayerQuitEvent(player(words[1])));
                    online.remove(words[1].toLowerCase());
                    print("[serveur] " + words[1] + " a quitté la partie");
                    break;
                case "op":
                    ops.add(words[1].toLowerCase());
                    print("[serveur] " + words[1] + " est opérateur");
                    break;
                case "perm":
                    granted.computeIfAbsent(words[1].toLowerCase(), k -> new HashSet<>()).add(words[2].trim());
                    print("[serveur] " + words[1] + " a la permission " + words[2].trim());
                    break;
                case "as":
                    dispatch(player(words[1]), words[2]);
                    break;
                case "complete":
                    complete(player(words[1]), words[2]);
                    break;
                case "move":
                    HandlerList.callEvent(new PlayerMoveEvent(player(words[1])));
                    break;
                case "interact":
                    HandlerList.callEvent(new PlayerInteractEvent(player(words[1])));
                    break;
                case "vanish":
                    player(words[1]).setMetadata("vanished", () -> true);
                    print("[serveur] " + words[1] + " est invisible");
                    break;
                case "tab":
                    printTab(player(words[1]));
                    break;
                case "wait":
                    long end = System.nanoTime() + (long) (Double.parseDouble(words[1]) * 1e9);
                    while (System.nanoTime() < end) {
                        Thread.sleep(Math.max(1, Math.min(end, nextTickAt) - System.nanoTime()) / 1_000_000 + 1);
                        catchUp();
                    }
                    break;
                case "stop":
                    stop();
                    break;
                default:
                    dispatch(console, line.trim());
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print("[serveur] ligne incomplète ou invalide: " + line);
        } catch (IllegalArgumentException e) {
            print("[serveur] " + e.getMessage());
        } catch (Exception e) {
            print("[serveur] erreur: " + e);
            e.printStackTrace(out);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Commande inconnue: " + parts[0]);
            return;
        }
        // The result of onCommand is ignored, unlike Bukkit, which sends the command's usage
        // message when it is false.
        command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    private void complete(StandInPlayer player, String commandLine) {
        String[] parts = commandLine.split(" +", -1);
        PluginCommand command = commands.get(parts[0].toLowerCase());
        List<String> completions = command == null || command.getTabCompleter() == null ? List.of()
                : command.getTabCompleter().onTabComplete(player, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        print("[" + player.getName() + " complete] " + String.join(", ", completions));
    }

    private static boolean isVanished(Player player) {
        return player.getMetadata("vanished").stream().anyMatch(value -> value.asBoolean());
    }

    /** The header, the entries in list order (higher order first, then by name) and the footer. */
    private void printTab(StandInPlayer viewer) {
        print("== tab " + viewer.getName() + " ==");
        print(viewer.getPlayerListHeader());
        print("--");
        // A vanished player is hidden from the others, as vanish plugins do
        online.values().stream().filter(p -> p == viewer || !isVanished(p))
                .sorted(Comparator.comparingInt(StandInPlayer::getPlayerListOrder).reversed()
                        .thenComparing(StandInPlayer::getName))
                .forEach(p -> print(p.getPlayerListName()));
        print("--");
        print(viewer.getPlayerListFooter());
    }

    /** Advances one tick: runs the tasks that are due. */
    public void tick() {
        currentTick++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) == task && task.next <= currentTick) {
                task.next = currentTick + task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    print("[serveur] erreur dans la tâche " + entry.getKey() + ": " + e);
                    e.printStackTrace(out);
                }
            }
        }
    }

    /** Runs the ticks that real time has made due. */
    private void catchUp() {
        while (System.nanoTime() >= nextTickAt) {
            tick();
            nextTickAt += TICK_NANOS;
        }
    }

    /**
     * This matches the whole name, ignoring case, while Bukkit's getPlayer also falls back to a
     * player whose name starts with the given text.
     */
    @Override
    public Player getPlayer(String name) {
        return online.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This is a copy taken now, whereas Bukkit returns a live read-only view.
        return new ArrayList<>(online.values());
    }

    /**
     * The message is printed once instead of being sent to each player, and every online player is
     * counted, where Bukkit counts only those allowed to receive broadcasts.
     */
    @Override
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return online.size();
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /**
     * The name is looked up exactly as given, whereas Bukkit's lookup also lowercases it and finds
     * aliases.
     */
    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
        tasks.put(++lastTaskId, new Task(task, Math.max(1, period), currentTick + Math.max(1, delay)));
        return lastTaskId;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        HandlerList.register(listener, owner);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(out, new File("plugins"));
        server.start();
        server.print("[serveur] prêt: join, quit, op, perm, as, complete, move, interact, vanish, tab, wait, stop");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
            } catch (IOException e) {
                server.print("[serveur] console fermée: " + e.getMessage());
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (server.isRunning()) {
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (line != null) server.runLine(line);
            server.catchUp();
        }
    }
}
