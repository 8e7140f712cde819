package me.id.dawnbuild.nms;

import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;
import me.neznamy.tab.api.EnumProperty;
import me.neznamy.tab.api.TABAPI;
import me.neznamy.tab.api.TabPlayer;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class FakePrefix_v1_17_R1 implements FakeRankManager
{
    @Override
    public void setGroup(Player p, String group)
    {
        CraftPlayer player = (CraftPlayer) p;
        dawn.map.remove(p.getUniqueId());
        dawn.map.put(p.getUniqueId(), group);
        String prefix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(player.getUniqueId()) + ".prefix");
        String suffix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(player.getUniqueId()) + ".suffix");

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
            p.setPlayerListName(dawn.translateColorCodes(prefix + player.getDisplayName() + suffix));
        }
    }
    @Override
    public void unsetGroup(Player p)
    {
        CraftPlayer player = (CraftPlayer) p;
        dawn.map.remove(p.getUniqueId());
        String prefix = FakePrefix.getChat().getPlayerPrefix(player);
        String suffix = FakePrefix.getChat().getPlayerSuffix(player);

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
            p.setPlayerListName(dawn.translateColorCodes(prefix + player.getDisplayName() + suffix));
        }
    }
}
