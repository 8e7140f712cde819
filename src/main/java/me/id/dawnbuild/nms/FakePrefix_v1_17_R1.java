/*
 * Behaves the same as the v1_16_R3 manager and is selected when the server package reports
 * v1_17_R1. setGroup stores the fake group in dawn.map and applies its configured prefix and
 * suffix; unsetGroup drops the entry and reapplies the Vault prefix and suffix.
 */
package me.id.dawnbuild.nms;

import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;
import me.neznamy.tab.api.EnumProperty;
import me.neznamy.tab.api.TABAPI;
import me.neznamy.tab.api.TabPlayer;

import org.bukkit.entity.Player;

public class FakePrefix_v1_17_R1 implements FakeRankManager
{
    @Override
    public void setGroup(Player p, String group)
    {
        dawn.map.remove(p.getUniqueId());
        dawn.map.put(p.getUniqueId(), group);
        String prefix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(p.getUniqueId()) + ".prefix");
        String suffix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(p.getUniqueId()) + ".suffix");

        // With changeplayerlistname false and TAB installed, the same two strings go to all four
        // TAB prefix and suffix properties.
        if (!FakePrefix.getMain().getConfig().getBoolean("changeplayerlistname") && dawn.isServerContainPlugin("TAB"))
        {
            TabPlayer tabPlayer = TABAPI.getPlayer(p.getUniqueId());
            tabPlayer.setValueTemporarily(EnumProperty.TABPREFIX, prefix);
            tabPlayer.setValueTemporarily(EnumProperty.TAGPREFIX, prefix);
            tabPlayer.setValueTemporarily(EnumProperty.TABSUFFIX, suffix);
            tabPlayer.setValueTemporarily(EnumProperty.TAGSUFFIX, suffix);
        }
        else if (FakePrefix.getMain().getConfig().getBoolean("changeplayerlistname"))
        {
            p.setPlayerListName(dawn.translateColorCodes(prefix + p.getDisplayName() + suffix));
        }
    }
    @Override
    public void unsetGroup(Player p)
    {
        dawn.map.remove(p.getUniqueId());
        // Vault is read after the entry is removed, matching what the chat listener and
        // placeholders will now show.
        String prefix = FakePrefix.getChat().getPlayerPrefix(p);
        String suffix = FakePrefix.getChat().getPlayerSuffix(p);

        // If the flag is false and TAB is absent, only the map entry changes here.
        if (!FakePrefix.getMain().getConfig().getBoolean("changeplayerlistname") && dawn.isServerContainPlugin("TAB"))
        {
            TabPlayer tabPlayer = TABAPI.getPlayer(p.getUniqueId());
            tabPlayer.setValueTemporarily(EnumProperty.TABPREFIX, prefix);
            tabPlayer.setValueTemporarily(EnumProperty.TAGPREFIX, prefix);
            tabPlayer.setValueTemporarily(EnumProperty.TABSUFFIX, suffix);
            tabPlayer.setValueTemporarily(EnumProperty.TAGSUFFIX, suffix);
        }
        else if (FakePrefix.getMain().getConfig().getBoolean("changeplayerlistname"))
        {
            p.setPlayerListName(dawn.translateColorCodes(prefix + p.getDisplayName() + suffix));
        }
    }
}
