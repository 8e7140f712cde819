// Stand-in for the Bukkit API: a config.yml, read by dotted paths, with the plug-in's own config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, ?> values;
    private final FileConfiguration defaults;

    private FileConfiguration(Map<String, ?> values, FileConfiguration defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public FileConfiguration(File file, InputStream defaults) {
        this(read(file), new FileConfiguration(new Yaml().<Map<String, ?>>load(defaults), null));
    }

    private static Map<String, ?> read(File file) {
        try (FileReader reader = new FileReader(file)) {
            return new Yaml().load(reader);
        } catch (IOException e) {
            return Map.of();
        }
    }

    public FileConfiguration options() {
        return this;
    }

    // matters only when saving, which this server never does
    public FileConfiguration copyDefaults(boolean value) {
        return this;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        // A non-string value throws ClassCastException here, whereas Bukkit gives its toString.
        return (String) get(path);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new FileConfiguration((Map<String, ?>) map, null) : null;
    }

    /**
     * deep is ignored, giving top-level keys only, whereas Bukkit with deep true also lists nested
     * paths.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }
}
