package com.example;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server's plugin loader creates this class itself through a public no-argument constructor,
 * so that constructor has to stay public and take no parameters. Setup that needs the server
 * belongs in onEnable.
 */
public class TabListPluginCN extends JavaPlugin {

    /**
     * There is one static slot for the plugin because the server creates a JavaPlugin subclass
     * only once per load. Static access through it is only meaningful between onEnable and
     * onDisable.
     */
    private static TabListPluginCN instance;

    private TabListManager tabListManager;
    private RankManager rankManager;
    private AnimationManager animationManager;
    private SortingManager sortingManager;
    private GroupManager groupManager;
    private NotificationManager notificationManager;

    public TabListPluginCN() {
        throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
    }

    /**
     * The server calls this once the plugin is loaded, on the main thread. Anything registered or
     * scheduled here, such as listeners, commands and repeating tasks, needs a matching release in
     * onDisable. Otherwise a reload leaves duplicates behind.
     */
    @Override
    public void onEnable() {
        throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n");
    }

    /**
     * This runs on server shutdown and also when the plugin is disabled or reloaded. It must
     * tolerate managers that were never fully set up if onEnable stopped partway.
     */
    @Override
    public void onDisable() {
        throw new Error("Unresolved compilation problems: \n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n");
    }

    public static TabListPluginCN getInstance() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public TabListManager getTabListManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public RankManager getRankManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public AnimationManager getAnimationManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public SortingManager getSortingManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public GroupManager getGroupManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public NotificationManager getNotificationManager() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * 管理 tab 列表更新和条目。
     */
    private static class TabListManager {
        /**
         * This nested class is static, so it holds no hidden reference to the outer plugin. Every
         * collaborator it uses has to arrive through the constructor and be kept in these fields.
         */
        private JavaPlugin plugin;
        private RankManager rankManager;
        private AnimationManager animationManager;
        private SortingManager sortingManager;
        private GroupManager groupManager;
        private NotificationManager notificationManager;
        /**
         * This field holds the id of the repeating update task so that the same task can later be
         * cancelled. If the task is started again before being stopped and the field is
         * overwritten, the earlier task can no longer be cancelled through it.
         */
        private int updateTaskId;

        TabListManager(JavaPlugin plugin, RankManager rankManager, AnimationManager animationManager,
                      SortingManager sortingManager, GroupManager groupManager, NotificationManager notificationManager) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        /**
         * The Player passed in must be online. A Player object from a previous session does not
         * stand for the reconnected player.
         */
        void updateTabList(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        private String buildHeader() {
            throw new Error("Unresolved compilation problem: \n");
        }

        private String buildFooter(Player player) {
            throw new Error("Unresolved compilation problem: \n\tafkManager cannot be resolved\n");
        }

        private void updatePlayerEntries() {
            throw new Error("Unresolved compilation problem: \n\tThe type SortingManager is not visible\n");
        }

        private void updateWithGroups(List<Player> players) {
            throw new Error("Unresolved compilation problems: \n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n");
        }

        private void updateWithoutGroups(List<Player> players) {
            throw new Error("Unresolved compilation problem: \n");
        }

        private String buildPlayerEntry(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        private boolean isPlayerVanished(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        private int getPing(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Start and stop are meant to be called as a pair. Keep the order start, then stop, so the
         * stored task id refers to a live task.
         */
        void startUpdateTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void stopUpdateTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * This refreshes every online player at once, so its cost grows with the player count.
         * Prefer the single-player update when only one entry changed.
         */
        void forceUpdateAll() {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 跟踪玩家的等级和个性化 tab 格式。
     */
    private static class RankManager {
        private JavaPlugin plugin;
        /**
         * The keys of both rank maps are plain strings. Any lookup must build the key the same way
         * the entries were stored, or the lookup finds nothing.
         */
        private Map<String, PlayerRank> playerRanks;
        private Map<String, RankData> rankData;
        private File playersFile;
        /**
         * This YAML configuration is held in memory alongside the file it was read from. Changes
         * made to it reach disk only when they are saved back to playersFile.
         */
        private YamlConfiguration playersConfig;

        RankManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        private void loadRanks() {
            throw new Error("Unresolved compilation problem: \n");
        }

        private void loadPlayerRanks() {
            throw new Error("Unresolved compilation problem: \n");
        }

        private void savePlayerRanks() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void setPlayerRank(Player player, String rankName) {
            throw new Error("Unresolved compilation problem: \n");
        }

        String getPlayerRank(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        String getRankDisplayName(String rankName) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * The frame argument comes from the animation counter. Any value derived from it for
         * indexing animationFrames has to stay within the list's size, which may be zero when a
         * rank is not animated.
         */
        String getAnimatedRankDisplay(String rankName, int frame) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void reloadRanks() {
            throw new Error("Unresolved compilation problem: \n");
        }

        Set<String> getAvailableRanks() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void createRank(String rankName, String displayName) {
            throw new Error("Unresolved compilation problem: \n");
        }

        int getRankPriority(String rankName) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Each entry keeps a Bukkit Player, and Bukkit Player objects belong to one login session.
         * An entry should be refreshed or dropped when that player quits instead of being reused
         * after they rejoin.
         */
        private static class PlayerRank {
            Player player;
            String rankName;
            long setTime;

            PlayerRank(Player player, String rankName) {
                throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
            }
        }

        /**
         * The five-argument form takes no animation settings. Only the seven-argument form sets
         * animated and animationFrames.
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
                throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
            }

            RankData(String rankName, String displayName, String prefix, String suffix, int sortPriority, boolean animated, List<String> animationFrames) {
                throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
            }
        }
    }

    /**
     * 管理动画帧。
     */
    private static class AnimationManager {
        private JavaPlugin plugin;
        /**
         * This task id is kept for the same reason as the tab update task id. It lets
         * stopAnimationTask cancel exactly the task that startAnimationTask scheduled.
         */
        private int animationTaskId;
        /**
         * animationFrame is a plain int shared by everything that reads getAnimationFrame. If it
         * only ever counts up, it will eventually wrap to a negative value, so readers should not
         * assume it is non-negative.
         */
        private int animationFrame;

        AnimationManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void startAnimationTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void stopAnimationTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        int getAnimationFrame() {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 跟踪 AFK 状态。
     */
    private static class AFKManager {
        private JavaPlugin plugin;
        /**
         * lastActivityTime and afkPlayers are separate collections keyed by strings. Joining,
         * leaving and setAFK must update both, so a player is never marked AFK without an activity
         * entry, or the reverse.
         */
        private Map<String, Long> lastActivityTime;
        private Set<String> afkPlayers;
        private int afkCheckTaskId;
        private long afkTimeout;

        AFKManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void updatePlayerActivity(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        boolean isAFK(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void setAFK(Player player, boolean afk) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void startAFKCheckTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void stopAFKCheckTask() {
            throw new Error("Unresolved compilation problem: \n");
        }

        void playerJoined(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Whatever playerJoined adds for a player must be removed here. Otherwise per-player
         * entries build up across sessions.
         */
        void playerLeft(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * 跟踪每个玩家的游戏时间。
     */
    private static class PlaytimeManager {
        private Map<String, Long> playtimeData;
        /**
         * sessionStart covers only the current login, while playtimeData holds the stored total.
         * playerLeft is where a finished session would be added to the total, and a quit without a
         * matching join has no start time to use.
         */
        private Map<String, Long> sessionStart;

        PlaytimeManager(JavaPlugin plugin) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        void playerJoined(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        void playerLeft(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        String getPlaytimeFormatted(Player player) {
            throw new Error("Unresolved compilation problem: \n");
        }

        long getPlaytimeMillis(Player player) {
            throw new Error("Unresolved compilation problem: \n");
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
        /**
         * maxClaimsPerPlayer is a per-player limit that is compared against the size of that
         * player's claim set. A value of zero or less leaves no room for any claim.
         */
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

        /**
         * This removes all of one player's claims at once. Any chunk-to-owner entries for those
         * chunks must be cleared along with the player's own set.
         */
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

        PlayerListener(TabListPluginCN plugin, TabListManager tabListManager, RankManager rankManager,
                       AFKManager afkManager, PlaytimeManager playtimeManager) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor SortingManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor GroupManager(JavaPlugin, RankManager) refers to the missing type RankManager\n\tThe constructor SetRankCommand(RankManager, TabListManager, NotificationManager) refers to the missing type RankManager\n\tThe constructor SetRankTabCompleter(RankManager) refers to the missing type RankManager\n\tThe constructor CreateRankCommand(RankManager, JavaPlugin) refers to the missing type RankManager\n\tThe constructor ReloadRanksCommand(RankManager, TabListManager) refers to the missing type RankManager\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved to a variable\n\tafkManager cannot be resolved\n\tafkManager cannot be resolved\n\tThe type SortingManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tThe type GroupManager is not visible\n\tIllegal modifier for the class SetRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tThe type NotificationManager is not visible\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class CreateRankCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class ReloadRanksCommand; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tTabListManager cannot be resolved to a type\n\tIllegal modifier for the class SortingManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class GroupManager; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tIllegal modifier for the class NotificationManager; only public, abstract & final are permitted\n\tIllegal modifier for the class SetRankTabCompleter; only public, abstract & final are permitted\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tRankManager cannot be resolved to a type\n\tSyntax error on token \"}\", delete this token\n");
        }

        /**
         * When the join event fires, the joining player already appears among the online players.
         * A tab rebuild started from here includes them.
         */
        @EventHandler
        public void onPlayerJoin(PlayerJoinEvent event) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * When the quit event fires, the leaving player is still listed as online. A full tab
         * rebuild started from here still shows them unless they are skipped on purpose.
         */
        @EventHandler
        public void onPlayerQuit(PlayerQuitEvent event) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * This event fires very often for every player, including when they only turn their head.
         * Work done here runs on the main thread each time, so it needs to stay cheap.
         */
        @EventHandler
        public void onPlayerMove(PlayerMoveEvent event) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Interact events come from clicks on blocks and in the air, and a single player action
         * can produce more than one event. Handling here should give the same result when
         * repeated.
         */
        @EventHandler
        public void onPlayerInteract(PlayerInteractEvent event) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
}
