// Stand-in for Bukkit: a connected player of the stand-in server. It prints what the real client
// would show and keeps its tab list state for the `tab` console line.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    private final int ping;
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private String displayName;
    private String listName;
    private int listOrder;
    private String header = "";
    private String footer = "";

    StandInPlayer(StandInServer server, String name, int ping) {
        this.server = server;
        this.name = name;
        this.ping = ping;
        // The UUID that an offline-mode server gives this name, so data keyed by it survives a restart
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name == null ? this.name : name;
    }

    @Override
    public void setPlayerListName(String name) {
        this.listName = name;
    }

    public String getPlayerListName() {
        return listName == null ? name : listName;
    }

    @Override
    public void setPlayerListOrder(int order) {
        this.listOrder = order;
    }

    public int getPlayerListOrder() {
        return listOrder;
    }

    @Override
    public void setPlayerListHeaderFooter(String header, String footer) {
        this.header = header;
        this.footer = footer;
    }

    public String getPlayerListHeader() {
        return header;
    }

    public String getPlayerListFooter() {
        return footer;
    }

    @Override
    public int getPing() {
        return ping;
    }

    void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    /**
     * Metadata holds one value per key, so this list has at most one entry, while Bukkit lists one
     * value for each plugin that set the key.
     */
    @Override
    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = new ArrayList<>();
        if (metadata.containsKey(key)) values.add(metadata.get(key));
        return values;
    }

    @Override
    public Location getLocation() {
        // This is always a new default Location, unlike Bukkit, which gives where the player
        // stands.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound and the pitch are printed; the location and volume are ignored.
        server.print("[" + name + " sound] " + sound + " " + pitch);
    }
}
