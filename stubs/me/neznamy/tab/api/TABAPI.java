// Stand-in for TAB.
package me.neznamy.tab.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class TABAPI {
    private static final Map<UUID, TabPlayer> players = new HashMap<>();

    public static TabPlayer getPlayer(UUID uniqueId) {
        // An unknown id gets a new player here, whereas TAB returns null.
        return players.computeIfAbsent(uniqueId, id -> new TabPlayer());
    }
}
