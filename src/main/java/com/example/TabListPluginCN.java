/*
 * Builds a Bukkit server tab list. Each player's header and footer are redrawn, and every visible
 * entry shows the player's rank, group separator and AFK colour in sorted order. The plugin class
 * creates the managers at enable, wires them into a listener and commands, and starts three sync
 * repeating tasks: the tab refresh, an animation frame counter and an AFK check. RankManager holds
 * rank definitions from config.yml and player ranks from players.yml. TabListManager reads the
 * ranks, the animation frame, AFK state and playtime on each refresh. Join and quit events update
 * AFK and playtime state and force an immediate refresh; disabling stops the tasks and saves
 * player ranks.
 */
package com.example;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class TabListPluginCN extends JavaPlugin {

    /**
     * Set at enable and cleared at disable, so getInstance returns null whenever the plugin is not
     * enabled.
     */
    private static TabListPluginCN instance;

    private TabListManager tabListManager;
    private RankManager rankManager;
    private AnimationManager animationManager;
    private SortingManager sortingManager;
    private GroupManager groupManager;
    private NotificationManager notificationManager;
    private AFKManager afkManager;
    private PlaytimeManager playtimeManager;

    public TabListPluginCN() {
    }

    @Override
    public void onEnable() {
        instance = this;
        // The default config must be on disk before the managers below are built, because the
        // RankManager, AFKManager and TabListManager constructors read config values.
        saveDefaultConfig();
        // RankManager comes first because the sorting, group and tab managers take it;
        // TabListManager is built last because it takes all the others.
        rankManager = new RankManager(this);
        animationManager = new AnimationManager(this);
        sortingManager = new SortingManager(this, rankManager);
        groupManager = new GroupManager(this, rankManager);
        notificationManager = new NotificationManager(this);
        afkManager = new AFKManager(this);
        playtimeManager = new PlaytimeManager(this);
        tabListManager = new TabListManager(this, rankManager, animationManager, afkManager, playtimeManager,
                sortingManager, groupManager, notificationManager);

        // The listener is registered only after every manager exists, since its handlers call them
        // straight away.
        getServer().getPluginManager().registerEvents(
                new PlayerListener(this, tabListManager, rankManager, afkManager, playtimeManager), this);
        getCommand("setaccess").setExecutor(new SetRankCommand(rankManager, tabListManager, notificationManager));
        getCommand("setaccess").setTabCompleter(new SetRankTabCompleter(rankManager));
        getCommand("createrank").setExecutor(new CreateRankCommand(rankManager, this));
        getCommand("reloadranks").setExecutor(new ReloadRanksCommand(rankManager, tabListManager));

        // The tasks start last so their first runs see fully built managers. The tab refresh runs
        // at once and then every tablist.update-interval ticks.
        tabListManager.startUpdateTask();
        animationManager.startAnimationTask();
        afkManager.startAFKCheckTask();
    }

    @Override
    public void onDisable() {
        // Each manager is checked for null because these fields stay null if onEnable ended before
        // assigning them.
        if (tabListManager != null) tabListManager.stopUpdateTask();
        if (animationManager != null) animationManager.stopAnimationTask();
        if (afkManager != null) afkManager.stopAFKCheckTask();
        HandlerList.unregisterAll(this);
        // Player ranks are saved only after the tasks are stopped and the listeners removed, so
        // none of them runs alongside the save.
        if (rankManager != null) rankManager.savePlayerRanks();
        instance = null;
    }

    public static TabListPluginCN getInstance() {
        return instance;
    }

    public TabListManager getTabListManager() {
        return tabListManager;
    }

    public RankManager getRankManager() {
        return rankManager;
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public SortingManager getSortingManager() {
        return sortingManager;
    }

    public GroupManager getGroupManager() {
        return groupManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * 管理 tab 列表更新和条目。
     */
    static class TabListManager {
        /**
         * One instance serves the whole server: forceUpdateAll redraws each player's header and
         * footer, then rebuilds every visible entry and its order.
         */
        private JavaPlugin plugin;
        private RankManager rankManager;
        private AnimationManager animationManager;
        private SortingManager sortingManager;
        private GroupManager groupManager;
        private NotificationManager notificationManager;
        private AFKManager afkManager;
        private PlaytimeManager playtimeManager;
        /** Tab list settings kept from the config; refreshCache reads them again. */
        private List<String> headerFrames;
        private String footer;
        private long updateInterval;
        private boolean groupsEnabled;
        /**
         * The player whose quit event is running. They are still listed online then, so the rebuild
         * done for their quit skips them.
         */
        private Player leavingPlayer;
        /**
         * Id of the running refresh task: startUpdateTask replaces it and stopUpdateTask cancels
         * it.
         */
        private int updateTaskId;

        TabListManager(JavaPlugin plugin, RankManager rankManager, AnimationManager animationManager,
                      AFKManager afkManager, PlaytimeManager playtimeManager,
                      SortingManager sortingManager, GroupManager groupManager, NotificationManager notificationManager) {
            this.plugin = plugin;
            this.rankManager = rankManager;
            this.animationManager = animationManager;
            this.afkManager = afkManager;
            this.playtimeManager = playtimeManager;
            this.sortingManager = sortingManager;
            this.groupManager = groupManager;
            this.notificationManager = notificationManager;
            // Config values are read once here, so later config edits reach the tab list only when
            // refreshCache runs again.
            refreshCache();
        }

        /**
         * The header is the same for every viewer; only the footer depends on the player.
         */
        void updateTabList(Player player) {
            player.setPlayerListHeaderFooter(buildHeader(), buildFooter(player));
        }

        private String buildHeader() {
            // An empty or missing tablist.header list gives an empty header instead of an index
            // error.
            if (headerFrames.isEmpty()) return "";
            // floorMod keeps the index in range even after the frame counter wraps to a negative
            // int: with 3 frames, frame 7 gives index 1 and frame -1 gives index 2.
            return headerFrames.get(Math.floorMod(animationManager.getAnimationFrame(), headerFrames.size()));
        }

        private String buildFooter(Player player) {
            // Counts visible players, leaving out vanished players and the one quitting: with 5
            // online, 1 vanished and 1 quitting, {ONLINE} shows 3.
            int online = 0;
            for (Player other : plugin.getServer().getOnlinePlayers()) {
                if (!isPlayerVanished(other) && other != leavingPlayer) online++;
            }
            // Placeholders are replaced literally, not as regex, and a footer without them comes
            // back unchanged. {AFK} becomes red text when the player is AFK and green otherwise,
            // and {PLAYTIME} includes the session in progress.
            return footer.replace("{PING}", String.valueOf(getPing(player)))
                    .replace("{ONLINE}", String.valueOf(online))
                    .replace("{AFK}", afkManager.isAFK(player) ? "§cOui" : "§aNon")
                    .replace("{PLAYTIME}", playtimeManager.getPlaytimeFormatted(player));
        }

        private void updatePlayerEntries() {
            List<Player> players = new ArrayList<>();
            for (Player player : plugin.getServer().getOnlinePlayers()) {
                // Skipped players get no new display name, list name or order, so their earlier
                // entry values stay as they were; the quitting player is matched by reference to
                // the object the quit handler set.
                if (isPlayerVanished(player) || player == leavingPlayer) continue;
                // SortingManager's modes read the display name: the group's colour code first, §a while active
                player.setDisplayName(groupManager.getGroups().get(groupManager.getPlayerGroup(player)).color
                        + (afkManager.isAFK(player) ? "" : "§a") + player.getName());
                players.add(player);
            }
            players = sortingManager.getSortedPlayers(players);
            // tablist.groups decides whether entries are gathered by group position and carry
            // group separators.
            if (groupsEnabled) {
                updateWithGroups(players);
            } else {
                updateWithoutGroups(players);
            }
        }

        private void updateWithGroups(List<Player> players) {
            // List.sort is stable, so the sorted order stays within each group
            List<Player> ordered = new ArrayList<>(players);
            // Example: in sorted order A (group position 2), B (position 1), C (position 2)
            // becomes B, A, C, with A still before C.
            ordered.sort(Comparator.comparingInt(p -> groupManager.getGroupPosition(groupManager.getPlayerGroup(p))));
            String previousGroup = null;
            for (int i = 0; i < ordered.size(); i++) {
                Player player = ordered.get(i);
                String group = groupManager.getPlayerGroup(player);
                // Only the first player of each group gets the group's separator, placed in front
                // of that player's own list name; the rest of the group get none.
                String separator = group.equals(previousGroup) ? "" : groupManager.getGroupSeparator(group);
                player.setPlayerListName(separator + buildPlayerEntry(player));
                // Order values fall from the list size down to 1: with 3 players the first gets 3,
                // the second 2 and the last 1.
                player.setPlayerListOrder(ordered.size() - i);
                previousGroup = group;
            }
        }

        private void updateWithoutGroups(List<Player> players) {
            for (int i = 0; i < players.size(); i++) {
                players.get(i).setPlayerListName(buildPlayerEntry(players.get(i)));
                // Same numbering as the grouped case, taken straight from the sorted list.
                players.get(i).setPlayerListOrder(players.size() - i);
            }
        }

        private String buildPlayerEntry(Player player) {
            // An expired temporary rank already comes back as the default rank here, so the entry
            // takes the default rank's look.
            String rankName = rankManager.getPlayerRank(player);
            RankManager.RankData data = rankManager.rankData.get(rankName);
            String display = rankManager.getAnimatedRankDisplay(rankName, animationManager.getAnimationFrame());
            // A rank name not in rankData, such as a default-rank not listed under ranks, gets no
            // prefix or suffix and shows its plain name.
            if (data == null) return display + " §f" + player.getName();
            // Example: rank VIP with prefix "<", display "VIP" and suffix ">" gives "<VIP
            // §fSteve>" for Steve; an animated rank puts the current frame where the display goes.
            return data.prefix + display + " §f" + player.getName() + data.suffix;
        }

        private boolean isPlayerVanished(Player player) {
            // Any plugin may set the vanished metadata; a single true value among all the plugins'
            // values is enough.
            for (MetadataValue value : player.getMetadata("vanished")) {
                if (value.asBoolean()) return true;
            }
            return false;
        }

        private int getPing(Player player) {
            return player.getPing();
        }

        void startUpdateTask() {
            // Cancelling first keeps a single refresh task when start is called again. The period
            // is the updateInterval read at the last refreshCache.
            stopUpdateTask();
            updateTaskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this::forceUpdateAll,
                    0L, updateInterval);
        }

        void stopUpdateTask() {
            plugin.getServer().getScheduler().cancelTask(updateTaskId);
        }

        void forceUpdateAll() {
            // Vanished players still get their header and footer redrawn; only their list entries
            // are skipped.
            for (Player player : plugin.getServer().getOnlinePlayers()) {
                updateTabList(player);
            }
            updatePlayerEntries();
        }
        /**
         * A new rank changes the player's entry and may change everybody's order, so every entry is
         * redone at once.
         */
        void updatePlayerRank(Player player, String newRank, String oldRank) {
            updatePlayerEntries();
        }

        /**
         * Only these four fields are refreshed; a running task keeps its old period until
         * startUpdateTask runs again.
         */
        void refreshCache() {
            FileConfiguration config = plugin.getConfig();
            headerFrames = config.getStringList("tablist.header");
            footer = config.getString("tablist.footer", "");
            updateInterval = config.getLong("tablist.update-interval");
            groupsEnabled = config.getBoolean("tablist.groups");
        }
    }

    /**
     * 跟踪玩家的等级和个性化 tab 格式。
     */
    static class RankManager {
        private JavaPlugin plugin;
        /**
         * Cache of player ranks keyed by UUID string. getPlayerRank fills it lazily from
         * playersConfig, setPlayerRank fills it directly, and the quit handler removes a player's
         * entry.
         */
        private Map<String, PlayerRank> playerRanks;
        /**
         * Rank definitions by name. LinkedHashMap keeps the order of the config's ranks section,
         * and the available-rank lists return that order.
         */
        private Map<String, RankData> rankData;
        private File playersFile;
        /**
         * In-memory copy of players.yml; savePlayerRanks writes the cached entries into it and
         * then writes the whole file back.
         */
        private YamlConfiguration playersConfig;
        /** How long the Temporaire rank and TEMP_PRIVATE ranks last. */
        private static final long TEMPORARY_MILLIS = 24L * 60 * 60 * 1000;

        RankManager(JavaPlugin plugin) {
            this.plugin = plugin;
            this.playerRanks = new HashMap<>();
            this.rankData = new LinkedHashMap<>();
            this.playersFile = new File(plugin.getDataFolder(), "players.yml");
            loadRanks();
            loadPlayerRanks();
        }

        private void loadRanks() {
            FileConfiguration config = plugin.getConfig();
            // Clearing first means a rank removed from the config disappears on reload instead of
            // lingering.
            rankData.clear();
            for (String name : config.getConfigurationSection("ranks").getKeys(false)) {
                String path = "ranks." + name + ".";
                // Defaults: display falls back to the rank's own key, prefix and suffix to empty,
                // and priority to 10. Frames are read only when animated is true.
                String display = config.getString(path + "display", name);
                String prefix = config.getString(path + "prefix", "");
                String suffix = config.getString(path + "suffix", "");
                int priority = config.getInt(path + "priority", 10);
                rankData.put(name, config.getBoolean(path + "animated")
                        ? new RankData(name, display, prefix, suffix, priority, true, config.getStringList(path + "frames"))
                        : new RankData(name, display, prefix, suffix, priority));
            }
        }

        private void loadPlayerRanks() {
            // Entries are made from playersConfig at the first lookup, with the Player of that login
            playersConfig = YamlConfiguration.loadConfiguration(playersFile);
            // Clearing the cache makes later lookups read the freshly loaded file, so a reload
            // picks up edits made to players.yml.
            playerRanks.clear();
        }

        private void savePlayerRanks() {
            // Only cached entries are written; players not in the cache keep whatever
            // playersConfig already holds from the file.
            for (Map.Entry<String, PlayerRank> entry : playerRanks.entrySet()) {
                playersConfig.set(entry.getKey() + ".rank", entry.getValue().rankName);
                playersConfig.set(entry.getKey() + ".time", entry.getValue().setTime);
            }
            // A failed write is logged and not rethrown, so callers such as setPlayerRank and
            // onDisable carry on.
            try {
                playersConfig.save(playersFile);
            } catch (IOException e) {
                plugin.getLogger().severe("Impossible d'enregistrer players.yml: " + e.getMessage());
            }
        }

        void setPlayerRank(Player player, String rankName) {
            // Each assignment gets a fresh timestamp, which restarts a temporary rank's 24-hour
            // window, and is saved at once. This immediate save is why the quit handler can drop
            // the cached entry without losing data.
            playerRanks.put(player.getUniqueId().toString(), new PlayerRank(player, rankName));
            savePlayerRanks();
        }

        String getPlayerRank(Player player) {
            String key = player.getUniqueId().toString();
            PlayerRank entry = playerRanks.get(key);
            // On a cache miss the stored rank and its time are copied from players.yml. The saved
            // time replaces the current time the constructor set.
            if (entry == null && playersConfig.contains(key + ".rank")) {
                entry = new PlayerRank(player, playersConfig.getString(key + ".rank"));
                entry.setTime = playersConfig.getLong(key + ".time");
                playerRanks.put(key, entry);
            }
            String defaultRank = plugin.getConfig().getString("default-rank");
            if (entry == null) return defaultRank;
            // The stored Player is replaced by this call's player, so a cached entry refers to the
            // object from the latest lookup.
            entry.player = player;
            // A rank counts as temporary by the name Temporaire, or when ranks.<name>.type in the
            // config is TEMP_PRIVATE.
            boolean temporary = entry.rankName.equals("Temporaire")
                    || RankType.TEMP_PRIVATE.name().equals(plugin.getConfig().getString("ranks." + entry.rankName + ".type"));
            // Example: for a rank set at time T, the rank still shows at T + 86,399,999 ms and the
            // default rank shows from T + 86,400,000 ms. The stored entry is left as it is; only
            // the returned value changes.
            if (temporary && System.currentTimeMillis() - entry.setTime >= TEMPORARY_MILLIS) {
                return defaultRank;
            }
            return entry.rankName;
        }

        /**
         * An unknown rank falls back to its own name.
         */
        String getRankDisplayName(String rankName) {
            RankData data = rankData.get(rankName);
            return data != null ? data.displayName : rankName;
        }

        String getAnimatedRankDisplay(String rankName, int frame) {
            RankData data = rankData.get(rankName);
            // Ranks that are unknown, not animated or have no frames use the static display name,
            // so the frame has no effect on them.
            if (data == null || !data.animated || data.animationFrames.isEmpty()) return getRankDisplayName(rankName);
            return data.animationFrames.get(Math.floorMod(frame, data.animationFrames.size()));
        }

        void reloadRanks() {
            // The config is reloaded first so that both loads read the new file contents; the
            // player cache then refills lazily.
            plugin.reloadConfig();
            loadRanks();
            loadPlayerRanks();
        }

        Set<String> getAvailableRanks() {
            // Returns the live key view of rankData, so it reflects later loadRanks calls, and
            // removing from it would remove the rank definition.
            return rankData.keySet();
        }

        void createRank(String rankName, String displayName) {
            // Overwrites display and priority when the name already exists. Keys set earlier under
            // the same path, such as those from createPrivateRank, are saved along with them.
            plugin.getConfig().set("ranks." + rankName + ".display", displayName);
            plugin.getConfig().set("ranks." + rankName + ".priority", 10);
            plugin.saveConfig();
            // Rebuilding from the config means the new rank reaches rankData only after the save
            // above.
            loadRanks();
        }

        int getRankPriority(String rankName) {
            RankData data = rankData.get(rankName);
            // An unknown rank gets the largest int, which places it after every configured rank in
            // any ascending comparison of priorities.
            return data != null ? data.sortPriority : Integer.MAX_VALUE;
        }
        boolean isRankExists(String rankName) {
            return rankData.containsKey(rankName);
        }

        boolean isRank(String rankName, String otherRank) {
            // Null-safe: two nulls are equal, and a null never equals a name.
            return Objects.equals(rankName, otherRank);
        }

        /** The ranks that this sender may give: all for the console (null) and admins, else all but Fondateur. */
        List<String> getAvailableRanks(Player player) {
            // Works on a copy, so removing Fondateur does not touch rankData; the order follows
            // the config.
            List<String> ranks = new ArrayList<>(rankData.keySet());
            if (player != null && !player.hasPermission("notabot.admin")) ranks.remove("Fondateur");
            return ranks;
        }

        String calculateExpirationDate() {
            // Formats the moment 24 hours from now as day/month/year hour:minute, in the JVM's
            // default time zone.
            return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis() + TEMPORARY_MILLIS));
        }

        /**
         * Kinds of player-created ranks. The display prefix becomes the rank's prefix, and the
         * constant name is stored as ranks.<name>.type.
         */
        enum RankType {
            PRIVATE("§d🔒 Privé"),
            TEMP_PRIVATE("§e⏳ Privé temporaire"),
            ADMIN("§c⚔ Admin");

            private final String displayPrefix;

            RankType(String displayPrefix) {
                this.displayPrefix = displayPrefix;
            }

            String getDisplayPrefix() {
                return displayPrefix;
            }
        }

        /** One PRIVATE and one TEMP_PRIVATE rank per player; five ADMIN ranks on the whole server. */
        int getTypeRankLimit(RankType type) {
            return type == RankType.ADMIN ? 5 : 1;
        }

        boolean hasPlayerReachedRankLimit(UUID owner, RankType type) {
            // Compared with >=, so an owner who already has one PRIVATE rank has reached that
            // type's limit, and so has an owner who has five ADMIN ranks.
            return countCreatedRanks(owner, type) >= getTypeRankLimit(type);
        }

        /** The created ranks of that type, those of that owner only unless owner is null. */
        private int countCreatedRanks(UUID owner, RankType type) {
            FileConfiguration config = plugin.getConfig();
            int count = 0;
            // Only ranks loaded into rankData are counted, matching their type and owner against
            // the config strings that createPrivateRank stores.
            for (String name : rankData.keySet()) {
                if (type.name().equals(config.getString("ranks." + name + ".type"))
                        && (owner == null || owner.toString().equals(config.getString("ranks." + name + ".owner")))) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Refuses a taken name and a sixth ADMIN rank; the per-player limit is the command's pre-check.
         * The colour takes '&' codes and #RRGGBB.
         */
        boolean createPrivateRank(UUID owner, String rankName, RankType type, String privilege, String colorCode) {
            // For ADMIN the owner is passed as null, so every owner's ADMIN ranks count toward the
            // server-wide limit.
            if (isRankExists(rankName)
                    || (type == RankType.ADMIN && countCreatedRanks(null, type) >= getTypeRankLimit(type))) {
                return false;
            }
            // A null colour is treated as empty. Each #RRGGBB becomes §x followed by each
            // lowercased hex digit with § in front: #FF8800 turns into §x§f§f§8§8§0§0.
            Matcher hex = Pattern.compile("#([0-9a-fA-F]{6})").matcher(colorCode == null ? "" : colorCode);
            StringBuilder color = new StringBuilder();
            while (hex.find()) {
                hex.appendReplacement(color, "§x" + hex.group(1).toLowerCase().replaceAll(".", "§$0"));
            }
            // appendTail adds the text after the last match, so any codes outside the hex parts
            // are kept for the '&' pass.
            hex.appendTail(color);
            String path = "ranks." + rankName + ".";
            // These keys go into the config before createRank, so its saveConfig writes them too
            // and its loadRanks already reads the prefix.
            plugin.getConfig().set(path + "prefix", type.getDisplayPrefix() + " ");
            plugin.getConfig().set(path + "owner", owner.toString());
            plugin.getConfig().set(path + "type", type.name());
            plugin.getConfig().set(path + "privilege", privilege);
            // An '&' followed by a colour or format code becomes the § form: colour &l#FF8800 with
            // the name Guard gives the display §l§x§f§f§8§8§0§0Guard.
            createRank(rankName, color.toString().replaceAll("&([0-9a-fk-or])", "§$1") + rankName);
            return true;
        }

        String generateRankId(RankType type, UUID owner, String rankName) {
            // Example: type ADMIN, owner u and name Guard give admin-<u>-Guard, with the owner
            // written by UUID.toString.
            return type.name().toLowerCase() + "-" + owner + "-" + rankName;
        }

        /**
         * Cached rank of one player. setTime is when the rank was set, in epoch milliseconds, and
         * decides when a temporary rank expires.
         */
        private static class PlayerRank {
            Player player;
            String rankName;
            long setTime;

            PlayerRank(Player player, String rankName) {
                this.player = player;
                this.rankName = rankName;
                this.setTime = System.currentTimeMillis();
            }
        }

        /**
         * One rank definition from the config. The prefix and suffix wrap the player entry, and
         * the display name or the current animation frame sits before the player name.
         */
        private static class RankData {
            String rankName;
            String displayName;
            String prefix;
            String suffix;
            int sortPriority;
            boolean animated;
            List<String> animationFrames;

            RankData(String rankName, String displayName, String prefix, String suffix, int sortPriority) {
                // Ranks that are not animated get an empty frame list, so their frame list is not
                // null.
                this(rankName, displayName, prefix, suffix, sortPriority, false, new ArrayList<>());
            }

            RankData(String rankName, String displayName, String prefix, String suffix, int sortPriority, boolean animated, List<String> animationFrames) {
                this.rankName = rankName;
                this.displayName = displayName;
                this.prefix = prefix;
                this.suffix = suffix;
                this.sortPriority = sortPriority;
                this.animated = animated;
                this.animationFrames = animationFrames;
            }
        }
    }

    /**
     * 管理动画帧。
     */
    private static class AnimationManager {
        private JavaPlugin plugin;
        private int animationTaskId;
        /**
         * Counter that rises by one every animation-interval ticks. Each reader takes it modulo
         * its own frame count, so the header and each rank may have different numbers of frames.
         */
        private int animationFrame;

        AnimationManager(JavaPlugin plugin) {
            this.plugin = plugin;
        }

        void startAnimationTask() {
            stopAnimationTask();
            // The frame moves every animation-interval ticks, but the tab list shows it only when
            // it refreshes. With animation-interval 5 and update-interval 20, the shown frame
            // jumps by 4 at each refresh.
            animationTaskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> animationFrame++,
                    0L, plugin.getConfig().getLong("animation-interval"));
        }

        void stopAnimationTask() {
            plugin.getServer().getScheduler().cancelTask(animationTaskId);
        }

        int getAnimationFrame() {
            return animationFrame;
        }
    }

    /**
     * 跟踪 AFK 状态。
     */
    private static class AFKManager {
        private JavaPlugin plugin;
        /**
         * Last activity per UUID string, in epoch milliseconds. The check task never marks a
         * player AFK while this map has no entry for them.
         */
        private Map<String, Long> lastActivityTime;
        /**
         * Players currently marked AFK; any recorded activity removes them.
         */
        private Set<String> afkPlayers;
        private int afkCheckTaskId;
        private long afkTimeout;

        AFKManager(JavaPlugin plugin) {
            this.plugin = plugin;
            this.lastActivityTime = new HashMap<>();
            this.afkPlayers = new HashSet<>();
            // afk-timeout is given in seconds: 300 becomes 300,000 ms.
            this.afkTimeout = plugin.getConfig().getLong("afk-timeout") * 1000L;
        }

        void updatePlayerActivity(Player player) {
            lastActivityTime.put(player.getUniqueId().toString(), System.currentTimeMillis());
            afkPlayers.remove(player.getUniqueId().toString());
        }

        boolean isAFK(Player player) {
            return afkPlayers.contains(player.getUniqueId().toString());
        }

        void setAFK(Player player, boolean afk) {
            if (!afk) {
                updatePlayerActivity(player);
                return;
            }
            // putIfAbsent keeps an existing timestamp, so forcing AFK does not move the time of
            // the last activity.
            lastActivityTime.putIfAbsent(player.getUniqueId().toString(), System.currentTimeMillis());
            afkPlayers.add(player.getUniqueId().toString());
        }

        void startAFKCheckTask() {
            stopAFKCheckTask();
            // Runs every 10 ticks after a 10-tick delay. A player is marked AFK once more than
            // afkTimeout ms have passed: with 300,000 ms, 300,001 ms without activity marks them
            // and exactly 300,000 ms does not.
            afkCheckTaskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
                long now = System.currentTimeMillis();
                for (Player player : plugin.getServer().getOnlinePlayers()) {
                    Long last = lastActivityTime.get(player.getUniqueId().toString());
                    // The AFK state reaches the tab list only at the next refresh, through the
                    // footer and the colour of the display name.
                    if (last != null && now - last > afkTimeout) setAFK(player, true);
                }
            }, 10L, 10L);
        }

        void stopAFKCheckTask() {
            plugin.getServer().getScheduler().cancelTask(afkCheckTaskId);
        }

        void playerJoined(Player player) {
            updatePlayerActivity(player);
        }

        void playerLeft(Player player) {
            // Both entries are dropped, so a player who rejoins starts out active with a fresh
            // timestamp.
            lastActivityTime.remove(player.getUniqueId().toString());
            afkPlayers.remove(player.getUniqueId().toString());
        }
    }

    /**
     * 跟踪每个玩家的游戏时间。
     */
    private static class PlaytimeManager {
        /**
         * Totals of finished sessions per UUID string in milliseconds; nothing in this class
         * writes them to disk.
         */
        private Map<String, Long> playtimeData;
        /**
         * Join time of the session in progress; there is no entry for a player who has no recorded
         * join.
         */
        private Map<String, Long> sessionStart;

        PlaytimeManager(JavaPlugin plugin) {
            this.playtimeData = new HashMap<>();
            this.sessionStart = new HashMap<>();
        }

        void playerJoined(Player player) {
            sessionStart.put(player.getUniqueId().toString(), System.currentTimeMillis());
        }

        void playerLeft(Player player) {
            Long start = sessionStart.remove(player.getUniqueId().toString());
            // A quit with no recorded join adds nothing to the total.
            if (start != null) {
                playtimeData.merge(player.getUniqueId().toString(), System.currentTimeMillis() - start, Long::sum);
            }
        }

        String getPlaytimeFormatted(Player player) {
            // Example: 5,100,000 ms is 85 minutes, shown as 1h 25min; integer division drops the
            // seconds.
            long minutes = getPlaytimeMillis(player) / 60000;
            return (minutes / 60) + "h " + (minutes % 60) + "min";
        }

        long getPlaytimeMillis(Player player) {
            Long start = sessionStart.get(player.getUniqueId().toString());
            // The running session is added in, so the footer's playtime grows during play rather
            // than only after a quit.
            long running = start != null ? System.currentTimeMillis() - start : 0L;
            return playtimeData.getOrDefault(player.getUniqueId().toString(), 0L) + running;
        }
    }

    /**
     * 管理玩家观察名单。
     */
    private static class WatchlistManager {
        private JavaPlugin plugin;
        private Set<String> watchedPlayers;

        WatchlistManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void addToWatchlist(Player player, String reason) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void removeFromWatchlist(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        boolean isWatched(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        Set<String> getWatchlist() {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 管理玩家团队。
     */
    private static class TeamManager {
        private Map<String, String> playerTeams;
        private Map<String, String> teamColors;

        TeamManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void addPlayerToTeam(Player player, String teamName) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void removePlayerFromTeam(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        String getTeamTag(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        boolean hasTeam(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 管理领地系统。
     */
    private static class ClaimManager {
        private JavaPlugin plugin;
        private Map<String, Set<Long>> playerClaims;
        private Map<Long, String> chunkOwners;
        private int maxClaimsPerPlayer;

        ClaimManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void claimChunk(Player player, long chunkId) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void unclaimChunk(Player player, long chunkId) {
            throw new Error("Unresolved compilation problem: \n");
        }

        int getPlayerClaimsCount(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void unclaimAll(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 监听器处理玩家操作的 tab 更新。
     */
    private static class PlayerListener implements Listener {
        private TabListPluginCN plugin;
        private TabListManager tabListManager;
        private AFKManager afkManager;
        private PlaytimeManager playtimeManager;
        private RankManager rankManager;

        PlayerListener(TabListPluginCN plugin, TabListManager tabListManager, RankManager rankManager,
                       AFKManager afkManager, PlaytimeManager playtimeManager) {
            this.plugin = plugin;
            this.tabListManager = tabListManager;
            this.rankManager = rankManager;
            this.afkManager = afkManager;
            this.playtimeManager = playtimeManager;
        }

        @EventHandler
        public void onPlayerJoin(PlayerJoinEvent event) {
            // Activity and session start are recorded before the refresh, so the joining player's
            // footer shows them active with their playtime running.
            afkManager.playerJoined(event.getPlayer());
            playtimeManager.playerJoined(event.getPlayer());
            tabListManager.forceUpdateAll();
        }

        @EventHandler
        public void onPlayerQuit(PlayerQuitEvent event) {
            Player player = event.getPlayer();
            // Session time is added to the total and the AFK state dropped before the refresh
            // runs.
            afkManager.playerLeft(player);
            playtimeManager.playerLeft(player);
            // Dropping the cached rank loses nothing because setPlayerRank saves at every change;
            // the player's next lookup reads players.yml again.
            rankManager.playerRanks.remove(player.getUniqueId().toString());
            // The player is marked as leaving only for this one refresh, which skips their entry
            // and leaves them out of the online count. Clearing it afterwards lets later refreshes
            // count everyone again.
            tabListManager.leavingPlayer = player;
            tabListManager.forceUpdateAll();
            tabListManager.leavingPlayer = null;
        }

        @EventHandler
        public void onPlayerMove(PlayerMoveEvent event) {
            // Every move event, including a turn of the head, counts as activity and ends the AFK
            // state.
            afkManager.updatePlayerActivity(event.getPlayer());
        }

        @EventHandler
        public void onPlayerInteract(PlayerInteractEvent event) {
            // Interactions count as activity too, so a player who stands still but keeps clicking
            // stays active.
            afkManager.updatePlayerActivity(event.getPlayer());
        }
    }
}
