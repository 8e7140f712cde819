// Stand-in for the Bukkit API: a disabled plug-in's commands do nothing.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final JavaPlugin plugin;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // A disabled plug-in gives false here, whereas Bukkit's PluginCommand throws a
        // CommandException instead.
        return plugin.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        List<String> completions = plugin.isEnabled() && tabCompleter != null ? tabCompleter.onTabComplete(sender, this, label, args) : null;
        return completions == null ? List.of() : completions;
    }
}
