// Stand-in for the Bukkit API: what a plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream pluginYml) {
        this.yaml = new Yaml().load(pluginYml);
    }

    public PluginDescriptionFile(String name) {
        this.yaml = Map.of("name", name, "main", "org.bukkit.plugin.java.JavaPlugin");
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    public String getVersion() {
        return (String) yaml.get("version");
    }

    public List<String> getAuthors() {
        // Reads only author, whereas Bukkit also reads authors and gives an empty list if neither
        // is set.
        return List.of((String) yaml.get("author"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
    }
}
