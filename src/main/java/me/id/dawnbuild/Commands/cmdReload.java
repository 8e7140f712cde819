/*
 * Reloads the plugin config from disk for senders with FakePrefix.admin, with a chat message
 * before and after; command, chat and placeholder code read getConfig() on each call, so they see
 * the new values.
 */
package me.id.dawnbuild.Commands;

import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmdReload implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
    {
        if (commandSender.hasPermission("FakePrefix.admin"))
        {
            commandSender.sendMessage(dawn.translateColorCodes(dawn.prefix + "&cReloading Plugin..."));
            FakePrefix.getMain().reloadConfig();
            commandSender.sendMessage(dawn.translateColorCodes(dawn.prefix + "&aPlugin Reloaded!!"));
            return true;
        }
        // Without the permission nothing is sent, and returning false lets Bukkit show the
        // command's usage text.
        return false;
    }
}
