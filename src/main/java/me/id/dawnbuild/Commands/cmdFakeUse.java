/*
 * Handles the fake-prefix command for players holding FakeRank.use. With no argument it prints
 * usage. With one argument it either switches the player to a matching FakeGroup key or, for off,
 * restores the real prefix; both go through the rank manager chosen at startup.
 */
package me.id.dawnbuild.Commands;

import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdFakeUse implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Console senders and players without the permission get no reply at all.
        if (sender instanceof Player p && p.hasPermission("FakeRank.use"))
        {
            if (args.length == 0)
            {
                p.sendMessage(dawn.translateColorCodes(dawn.prefix + "&6Usage: /FakeRank &8[&aGroup&8|&cOFF&8]"));
            }
                // An unknown group name, or two or more arguments, produces no message.
                if (args.length == 1)
                {
                    String theGroup = args[0];
                    // Matching ignores case, but setGroup receives the config key's own spelling:
                    // typing vip when the key is VIP stores VIP.
                    for (String group : FakePrefix.getMain().getConfig().getConfigurationSection("FakeGroup").getKeys(false))
                    {
                        if (theGroup.equalsIgnoreCase(group))
                        {
                            FakePrefix.getRankManager().setGroup(p, group);
                            p.sendMessage(dawn.translateColorCodes(dawn.prefix + "&7Change Your Group To a Fake Group Named &a" + theGroup));
                        }
                    }
                    if (theGroup.equalsIgnoreCase("off"))
                    {
                        FakePrefix.getRankManager().unsetGroup(p);
                        p.sendMessage(dawn.translateColorCodes(dawn.prefix + "&7Now Using Your Real Prefix!"));
                    }
                }
        }
        return false;
    }
}
