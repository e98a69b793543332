// Stand-in for Bukkit: org.bukkit.configuration.file.FileConfiguration, a configuration read from
// and saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private Map<String, Object> values = new LinkedHashMap<>();
    private Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    protected FileConfiguration() {
        super(null, "");
    }

    public Map<String, Object> values() {
        return values;
    }

    public Map<String, Object> defaults() {
        return defaults;
    }

    protected void setValues(Map<String, Object> values) {
        this.values = values;
    }

    /** The values of that configuration become the defaults of this one. */
    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults.values();
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents);

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    public void load(File file) throws IOException {
        // A missing file throws NoSuchFileException here, while Bukkit opens a FileInputStream and
        // throws FileNotFoundException.
        loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }
}
