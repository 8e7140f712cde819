// Stand-in for Vault's Chat: each player's real prefix and suffix.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Concrete and map-backed here, whereas Vault's Chat is abstract and needs a provider.
 */
public class Chat {
    private final Map<UUID, String> prefixes = new HashMap<>();
    private final Map<UUID, String> suffixes = new HashMap<>();

    public String getPlayerPrefix(Player player) {
        return prefixes.getOrDefault(player.getUniqueId(), "");
    }

    public void setPlayerPrefix(Player player, String prefix) {
        prefixes.put(player.getUniqueId(), prefix);
    }

    public String getPlayerSuffix(Player player) {
        return suffixes.getOrDefault(player.getUniqueId(), "");
    }

    public void setPlayerSuffix(Player player, String suffix) {
        suffixes.put(player.getUniqueId(), suffix);
    }
}
