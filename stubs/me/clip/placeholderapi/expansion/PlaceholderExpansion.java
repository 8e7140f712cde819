// Stand-in for PlaceholderAPI.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean canRegister() {
        return true;
    }

    public abstract String onPlaceholderRequest(Player player, String params);

    public boolean register() {
        return canRegister() && PlaceholderAPI.registerExpansion(this);
    }
}
