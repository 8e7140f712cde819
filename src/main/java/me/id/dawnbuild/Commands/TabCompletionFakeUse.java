/*
 * Supplies tab completions for the fake-prefix command: the first argument offers every key
 * directly under the FakeGroup config section plus the word off.
 */
package me.id.dawnbuild.Commands;

import java.util.ArrayList;
import java.util.List;

import me.id.dawnbuild.FakePrefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompletionFakeUse implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] strings) {
        List <String> cmd = new ArrayList<>();
        if (strings.length == 1)

        {
            FakePrefix.getMain().getConfig().getConfigurationSection("FakeGroup").getKeys(false).forEach(group -> {
                cmd.add(group);
            });
            cmd.add("off");
            return cmd;
        }
        // For any later argument, returning null lets Bukkit fall back to its default completion
        // of online player names.
        return null;
    }
}
