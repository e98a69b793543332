// Stand-in for Bukkit: org.bukkit.configuration.file.YamlConfiguration, read and written as YAML
// through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setAllowUnicode(true);
        options.setSplitLines(false);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        Map<String, Object> tree = options().copyDefaults() ? merge(defaults(), values()) : values();
        return tree.isEmpty() ? "" : yaml().dump(tree);
    }

    @Override
    public void loadFromString(String contents) {
        Object tree = yaml().load(contents);
        setValues(tree instanceof Map ? merge(new LinkedHashMap<>(), (Map<?, ?>) tree) : new LinkedHashMap<>());
    }

    /** A copy of base with over laid on it, section by section, with every key made a string. */
    private static Map<String, Object> merge(Map<?, ?> base, Map<?, ?> over) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map<?, ?> layer : List.of(base, over)) {
            layer.forEach((key, value) -> {
                Object old = result.get(key.toString());
                result.put(key.toString(), value instanceof Map
                        ? merge(old instanceof Map ? (Map<?, ?>) old : Map.of(), (Map<?, ?>) value) : value);
            });
        }
        return result;
    }

    /** The configuration in that file; an empty one when the file is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.load(file);
        } catch (IOException | RuntimeException e) {
            System.err.println("Impossible de lire " + file + ": " + e.getMessage());
        }
        return config;
    }
}
