/*
 * Contract for moving a player into a fake group and back, implemented once per supported server
 * version.
 */
package me.id.dawnbuild.nms;

import org.bukkit.entity.Player;

public interface FakeRankManager
{
    void setGroup(Player p, String group);
    void unsetGroup(Player p);
}
