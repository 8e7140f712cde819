/*
 * Plugin entry point: onEnable requires Vault, then wires the Vault chat provider, the static
 * instance, a version-specific FakeRankManager, the default config, both commands, the tab
 * completer, the chat listener and, if present, the PlaceholderAPI expansion. Other classes reach
 * this state through the static getters getMain, getChat and getRankManager, so these return null
 * until onEnable has passed the Vault check. The rank manager is picked from the server
 * implementation's package name and stays null on versions with no matching case.
 */
package me.id.dawnbuild;

import me.id.dawnbuild.Commands.TabCompletionFakeUse;
import me.id.dawnbuild.Commands.cmdFakeUse;
import me.id.dawnbuild.Commands.cmdReload;
import me.id.dawnbuild.PlaceholderExpansion.FakePrefixExpansion;
import me.id.dawnbuild.listener.whenChat;
import me.id.dawnbuild.nms.FakePrefix_v1_16_R3;
import me.id.dawnbuild.nms.FakePrefix_v1_17_R1;
import me.id.dawnbuild.nms.FakeRankManager;
import me.id.dawnbuild.utils.dawn;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class FakePrefix extends JavaPlugin {
    private static FakePrefix main;
    public static FakeRankManager rankManager = null;
    public static Chat chat = null;
    private static PluginDescriptionFile pdf;

    public void onEnable() {
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
            setupChat();
            pdf = getDescription();
            new dawn(this);
            main = this;
            setupNms();
            // saveDefaultConfig writes the bundled config.yml only when none exists yet, so an
            // edited file on the server is kept.
            saveDefaultConfig();
            getConfig().options().copyDefaults(true);
            getCommand("FakePrefix").setExecutor(new cmdFakeUse());
            getCommand("FakePrefixReload").setExecutor(new cmdReload());
            getCommand("FakePrefix").setTabCompleter(new TabCompletionFakeUse());
            PluginManager pm = getServer().getPluginManager();
            pm.registerEvents(new whenChat(), this);
            if (dawn.isServerContainPlugin("PlaceholderAPI")) {
                new FakePrefixExpansion().register();
                System.out.println(dawn.translateColorCodes("&8[&e&lFakePrefix&8] &a/ &7Hooked Up With: &fPlaceholderAPI"));
            }
            if (dawn.isServerContainPlugin("TAB")) {
                System.out.println(dawn.translateColorCodes("&8[&e&lFakePrefix&8] &a/ &7Hooked Up With: &fTAB"));
            }
            // setupNms runs a second time here; its result only decides whether the
            // unsupported-version notice is printed.
            if (!setupNms()) {
                System.out.println(dawn.translateColorCodes("&8[&e&lFakePrefix&8] &a/ &7Server Version Not Support"));
            }
            getLogger().info("Plugin Enabled!");
            getLogger().info("Author: " + getPdf().getAuthors());
            getLogger().info("Plugin Version: " + getPdf().getVersion());
        }
        else {
            // Without Vault nothing is registered and the plugin disables itself, so every static
            // getter keeps returning null.
            getLogger().warning(dawn.translateColorCodes("&cPlease Install Plugin Named: &aVault"));
            Bukkit.getServer().getPluginManager().disablePlugin(this);
        }
    }



    public void onDisable() {
        getLogger().info("Plugin Disabled!");
    }

    public static FakePrefix getMain() {
        return main;
    }


    private boolean setupChat()
    {
        RegisteredServiceProvider<Chat> rsp = this.getServer().getServicesManager().getRegistration(Chat.class);
        chat = rsp.getProvider();
        return chat != null;
    }
    public static Chat getChat()
    {
        return chat;
    }


    private boolean setupNms() {
        String version = "N/A";
        try {
            // Example: package org.bukkit.craftbukkit.v1_17_R1 becomes
            // org,bukkit,craftbukkit,v1_17_R1, and index 3 yields v1_17_R1; a package with fewer
            // segments throws and leaves N/A.
            version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        } catch (ArrayIndexOutOfBoundsException e) {
            getLogger().info("Versi " + version + " Ndk Support");
        }

        // A version string matching neither case leaves rankManager at its previous value, which
        // is null on first start.
        switch (version) {
            case "v1_17_R1" -> rankManager = new FakePrefix_v1_17_R1();
            case "v1_16_R3" -> rankManager = new FakePrefix_v1_16_R3();
        }
        return rankManager != null;
    }
    public static FakeRankManager getRankManager() {
        return rankManager;
    }

    private PluginDescriptionFile getPdf() {
        return pdf;
    }
}
