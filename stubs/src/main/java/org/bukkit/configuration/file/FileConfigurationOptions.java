// Stand-in for Bukkit: the part of org.bukkit.configuration.file.FileConfigurationOptions that the
// plugin calls. With copyDefaults on, the defaults are listed and saved with the values.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults;

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
