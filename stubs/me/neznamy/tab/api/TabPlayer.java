// Stand-in for TAB: a player's tab and tag prefix and suffix.
package me.neznamy.tab.api;

import java.util.EnumMap;
import java.util.Map;

public class TabPlayer {
    private final Map<EnumProperty, String> values = new EnumMap<>(EnumProperty.class);

    public void setValueTemporarily(EnumProperty property, String value) {
        values.put(property, value);
    }

    public String getValue(EnumProperty property) {
        return values.getOrDefault(property, "");
    }
}
