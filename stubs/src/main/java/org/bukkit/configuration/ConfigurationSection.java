// Stand-in for Bukkit: the part of org.bukkit.configuration.ConfigurationSection that the plugin
// calls. Values live in nested maps and are reached by dotted paths; a missing value falls back to
// the defaults of the root configuration.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
    private final FileConfiguration root;
    private final String path;

    protected ConfigurationSection(FileConfiguration root, String path) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.path = path;
    }

    private String fullPath(String key) {
        return path.isEmpty() ? key : path + "." + key;
    }

    /** The value at this dotted path of the tree, or null. */
    protected static Object find(Map<String, Object> tree, String path) {
        Object node = tree;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    protected static void put(Map<String, Object> tree, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = tree.get(keys[i]);
            // Missing levels are created even when value is null, so removing a key under a
            // missing section leaves an empty one; Bukkit returns without creating it.
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                tree.put(keys[i], child);
            }
            tree = (Map<String, Object>) child;
        }
        if (value == null) tree.remove(keys[keys.length - 1]);
        else tree.put(keys[keys.length - 1], value);
    }

    public Object get(String path) {
        Object value = find(root.values(), fullPath(path));
        return value != null ? value : find(root.defaults(), fullPath(path));
    }

    public void set(String path, Object value) {
        put(root.values(), fullPath(path), value);
    }

    public void addDefault(String path, Object value) {
        put(root.defaults(), fullPath(path), value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** The keys right under this section, and those of the defaults while copyDefaults is on. */
    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored and only direct keys come back; Bukkit with deep true also
        // lists nested keys by their full dotted paths.
        Set<String> keys = new LinkedHashSet<>();
        Object here = path.isEmpty() ? root.values() : find(root.values(), path);
        if (here instanceof Map) ((Map<?, ?>) here).keySet().forEach(k -> keys.add(k.toString()));
        Object defaults = path.isEmpty() ? root.defaults() : find(root.defaults(), path);
        if (root.options().copyDefaults() && defaults instanceof Map) {
            ((Map<?, ?>) defaults).keySet().forEach(k -> keys.add(k.toString()));
        }
        return keys;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? new ConfigurationSection(root, fullPath(path)) : null;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every item becomes a string here, null and maps included; Bukkit keeps only strings,
        // numbers, booleans and characters.
        if (get(path) instanceof List) ((List<?>) get(path)).forEach(item -> list.add(String.valueOf(item)));
        return list;
    }
}
