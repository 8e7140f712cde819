// Stand-in for the Minecraft server (a plain one, no game): loads plug-ins, holds players, runs commands and chat.
// Its package names no version, as CraftServer's of a version does.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, whereas Bukkit's Server is an interface that CraftServer implements.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = System.out::println;

    public Server(File folder) {
        this.folder = folder;
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%n");
        Bukkit.server = this;
    }

    // the named stand-ins (Vault, whose Chat is a service, PlaceholderAPI, TAB), then the plug-in of plugin.yml
    public void loadPlugins(String... others) {
        for (String name : others) {
            if (name.equals("Vault")) {
                servicesManager.register(Chat.class, new Chat());
            }
            load(new PluginDescriptionFile(name));
        }
        // Plug-ins enable one by one in the order given, plugin.yml's last, with no ordering by
        // depend entries as Bukkit does.
        load(new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")));
    }

    @SuppressWarnings("unchecked")
    private void load(PluginDescriptionFile description) {
        try {
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
            plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
            description.getCommands().forEach((name, yaml) -> {
                Command command = new Command(plugin);
                commands.put(name.toLowerCase(), command);
                ((List<String>) yaml.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias.toLowerCase(), command));
            });
            pluginManager.enablePlugin(plugin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Player join(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unknown command just returns false, whereas CraftBukkit also sends the sender an
        // unknown-command message.
        return getCommand(words[0]) != null && getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        return getCommand(words[0]) == null ? List.of() : getCommand(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public String chat(Player player, String message) {
        PlayerChatEvent event = new PlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        String line = String.format(event.getFormat(), player.getDisplayName(), message);
        System.out.println(line);
        return line;
    }
}
