// Stand-in for Bukkit: the part of org.bukkit.metadata.MetadataValue that the plugin calls.
package org.bukkit.metadata;

public interface MetadataValue {
    boolean asBoolean();
}
