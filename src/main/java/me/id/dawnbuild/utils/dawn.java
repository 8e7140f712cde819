/*
 * Holds static helpers for a Bukkit plugin, with the constructor storing the plugin instance and
 * reading the configured "prefix" string. Until an instance is built, prefix stays null. Other
 * code can also convert hex and '&' color codes in chat text and check whether a named plugin is
 * loaded.
 */
package me.id.dawnbuild.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.id.dawnbuild.FakePrefix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class dawn {
    private static FakePrefix main;
    public static String prefix = null;

    public dawn(FakePrefix main) {
        dawn.main = main;
        prefix = main.getConfig().getString("prefix");
    }


    public static Map<UUID, String> map = new HashMap<>();

    private static Pattern pattern = Pattern.compile("#[a-fA-F0-9]{6}");

    public static String translateColorCodes(String messages){
        // Replace each #RRGGBB hex code with its color, then apply the '&' legacy codes
        Matcher match = pattern.matcher(messages);
        while (match.find()) {
            String color = messages.substring(match.start(), match.end());
            messages = messages.replace(color, ChatColor.of(color)+"");
            // A new matcher restarts the search on the rewritten text, because replace changes
            // every copy and shifts offsets. Converted codes no longer contain "#RRGGBB", so the
            // loop ends.
            match = pattern.matcher(messages);
        }
        return ChatColor.translateAlternateColorCodes('&', messages);
    }

    /**
     * Returns true only when the plugin manager finds a plugin registered under that name.
     */
    public static boolean isServerContainPlugin(String plugin){
        if (Bukkit.getPluginManager().getPlugin(plugin) != null){
            return true;
        }
        return false;
    }
}
