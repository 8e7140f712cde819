// Stand-in for the Bukkit API: the console, which has every permission, or a player.
package org.bukkit.command;

public interface CommandSender {
    default boolean hasPermission(String permission) {
        return true;
    }

    void sendMessage(String message);
}
