// Stand-in for the server's start: the stand-in server with FakePrefix, its console read from standard input.
// Arguments: the version (v1_16_R3, v1_17_R1, or another), then the other plug-ins: Vault, PlaceholderAPI, TAB.
package org.bukkit.craftbukkit;

import static me.neznamy.tab.api.EnumProperty.*;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import me.clip.placeholderapi.PlaceholderAPI;
import me.neznamy.tab.api.TABAPI;
import me.neznamy.tab.api.TabPlayer;
import net.milkbowl.vault.chat.Chat;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Main {
    /**
     * Takes a version and plug-in names instead of CraftBukkit's command-line options.
     */
    public static void main(String[] args) {
        Server server = server(args[0], new File("."));
        server.loadPlugins(Arrays.copyOfRange(args, 1, args.length));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ", 3);
            Player player = server.getPlayer(words.length > 1 ? words[1] : "");
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1]);
                    case "op" -> player.setOp(true);
                    case "prefix" -> vault(server).setPlayerPrefix(player, words[2]);
                    case "suffix" -> vault(server).setPlayerSuffix(player, words[2]);
                    case "tab" -> System.out.println(server.tabComplete(player, words[2].substring(1)));
                    case "papi" -> System.out.println(PlaceholderAPI.setPlaceholders(player, words[2]));
                    case "list" -> server.getOnlinePlayers().forEach(p -> {
                        TabPlayer tab = TABAPI.getPlayer(p.getUniqueId());
                        String name = p.getDisplayName();
                        System.out.println(name + ": list name " + p.getPlayerListName() + (server.getPluginManager().getPlugin("TAB") == null ? ""
                                : " | tab " + tab.getValue(TABPREFIX) + name + tab.getValue(TABSUFFIX) + " | tag " + tab.getValue(TAGPREFIX) + name + tab.getValue(TAGSUFFIX)));
                    });
                    default -> { // "NAME: TEXT" as a player, else a command of the console
                        int colon = line.indexOf(": ");
                        player = colon < 0 ? null : server.getPlayer(line.substring(0, colon));
                        String text = player == null ? line : line.substring(colon + 2);
                        if (player == null || text.startsWith("/")) {
                            server.dispatchCommand(player == null ? server.getConsoleSender() : player, text.replaceFirst("^/", ""));
                        } else {
                            server.chat(player, text);
                        }
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.getPluginManager().disablePlugins();
    }

    public static Server server(String version, File folder) {
        return switch (version) {
            case "v1_16_R3" -> new org.bukkit.craftbukkit.v1_16_R3.CraftServer(folder);
            case "v1_17_R1" -> new org.bukkit.craftbukkit.v1_17_R1.CraftServer(folder);
            default -> new Server(folder);
        };
    }

    private static Chat vault(Server server) {
        return server.getServicesManager().getRegistration(Chat.class).getProvider();
    }
}
