/*
 * Runs the FakePrefix plug-in on a fresh server for each test and checks what players and the
 * console see. start builds the server for a version string, loads the listed plug-ins and joins
 * operator Steve. When FakePrefix.getChat() gives a chat, start also sets Steve's real prefix and
 * suffix, and commands and chat then go through that server. config must run before start so that
 * enable reads it, unless a reload command reads it later. The static rankManager and the
 * System.out capture are reset before every test.
 */
package me.id.dawnbuild;

import static me.neznamy.tab.api.EnumProperty.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.id.dawnbuild.utils.dawn;
import me.neznamy.tab.api.TABAPI;
import me.neznamy.tab.api.TabPlayer;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FakePrefixTest {
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Player steve;

    @BeforeEach
    void captureOutput() {
        System.setOut(new PrintStream(out, true));
        FakePrefix.rankManager = null; // a server loads the plug-in's classes anew
    }

    private void start(String version, String... plugins) {
        server = Main.server(version, folder);
        server.loadPlugins(plugins);
        steve = server.join("Steve");
        steve.setOp(true);
        if (FakePrefix.getChat() != null) {
            FakePrefix.getChat().setPlayerPrefix(steve, "&7[Member] ");
            FakePrefix.getChat().setPlayerSuffix(steve, " &f!");
        }
    }

    private void config(String yaml) throws IOException {
        new File(folder, "plugins/FakePrefix").mkdirs();
        Files.writeString(new File(folder, "plugins/FakePrefix/config.yml").toPath(), yaml);
    }

    @Test
    void enableWithVaultPicksVersionAndHooksUp() {
        start("v1_17_R1", "Vault", "PlaceholderAPI", "TAB");
        assertTrue(new File(folder, "plugins/FakePrefix/config.yml").exists());
        assertInstanceOf(me.id.dawnbuild.nms.FakePrefix_v1_17_R1.class, FakePrefix.getRankManager());
        assertTrue(out.toString().contains("With: §fPlaceholderAPI") && out.toString().contains("With: §fTAB"));
    }

    @Test
    void enableWithoutVaultOrOnOtherVersion() {
        start("v1_16_R3", "PlaceholderAPI");
        assertFalse(server.getPluginManager().getPlugin("FakePrefix").isEnabled());
        // A disabled plug-in's command returns false without running, so the capture stays empty,
        // as enabling printed nothing either.
        server.dispatchCommand(steve, "FakePrefix vip");
        assertEquals("", out.toString());

        // This start reuses the folder and the capture, and Vault is present, but the version
        // matches neither supported one, so no rank manager is chosen.
        start("v1_12_R1", "Vault");
        assertNull(FakePrefix.getRankManager());
        assertTrue(out.toString().contains("Server Version Not Support"));
    }

    @Test
    void fakeGroupGoesToPlayerListName() {
        start("v1_16_R3", "Vault");
        server.dispatchCommand(steve, "FakePrefix");
        assertTrue(out.toString().contains("Usage: /FakeRank"));
        // FakeRank reaches the same command through a plugin.yml alias, and the group's & colour
        // code shows as § in the list name.
        server.dispatchCommand(steve, "FakeRank vip");
        assertEquals("§a[VIP] Steve", steve.getPlayerListName());
        Player alex = server.join("Alex");
        // Alex was never made an operator, so his command is refused and dawn.map gets no entry.
        server.dispatchCommand(alex, "FakePrefix vip");
        assertFalse(dawn.map.containsKey(alex.getUniqueId()));
    }

    @Test
    void fakeGroupGoesToTabWithoutPlayerListName() throws IOException {
        config("changeplayerlistname: false\n");
        start("v1_17_R1", "Vault", "TAB");
        server.dispatchCommand(steve, "FakePrefix MVP");
        TabPlayer tab = TABAPI.getPlayer(steve.getUniqueId());
        // The order is tab prefix, tag prefix, tab suffix, tag suffix: the group's prefix fills
        // both prefixes and its suffix fills both suffixes, with codes left untranslated.
        assertEquals("#FFAA00[MVP] |#FFAA00[MVP] | &6*| &6*", String.join("|",
                tab.getValue(TABPREFIX), tab.getValue(TAGPREFIX), tab.getValue(TABSUFFIX), tab.getValue(TAGSUFFIX)));
        assertEquals("Steve", steve.getPlayerListName());
    }

    @Test
    void offGivesBackVaultPrefixAndSuffix() {
        start("v1_16_R3", "Vault");
        server.dispatchCommand(steve, "FakePrefix vip");
        server.dispatchCommand(steve, "FakePrefix off");
        assertEquals("§7[Member] Steve §f!", steve.getPlayerListName());
        assertFalse(dawn.map.containsKey(steve.getUniqueId()));
    }

    @Test
    void tabCompletionGivesGroupsThenOff() {
        start("v1_16_R3", "Vault");
        assertEquals(List.of("VIP", "MVP", "off"), server.tabComplete(steve, "FakePrefix "));
    }

    @Test
    void reloadReadsEditedConfigForAdminOnly() throws IOException {
        start("v1_16_R3", "Vault");
        config("chat-format: '{PLAYER} > {MESSAGES}'\n");
        Player alex = server.join("Alex");
        // Alex is not an operator, so this reload is refused and chat keeps the format read at
        // enable.
        server.dispatchCommand(alex, "FakePrefixReload");
        assertEquals("Alex§7: §fhi", server.chat(alex, "hi"));
        // The console has every permission, so this reload reads the edited file.
        server.dispatchCommand(server.getConsoleSender(), "FakePrefixReload");
        assertEquals("Alex > hi", server.chat(alex, "hi"));
    }

    @Test
    void chatInRealAndFakeFormats() throws IOException {
        config("chat-format: '%FakePrefix_prefix%{PLAYER}{SUFFIX}: {MESSAGES}'\n");
        start("v1_16_R3", "Vault", "PlaceholderAPI");
        // The message is a String.format argument, not part of the format, so its % passes through
        // unchanged.
        assertEquals("§7[Member] Steve §f!: 100% sure", server.chat(steve, "100% sure"));
        server.dispatchCommand(steve, "FakePrefix mvp");
        assertEquals("§x§F§F§A§A§0§0[MVP] Steve §6*§7: §fhi", server.chat(steve, "hi"));
    }

    @Test
    void expansionGivesFakeOrRealValues() {
        start("v1_16_R3", "Vault", "PlaceholderAPI");
        String placeholders = "%FakePrefix_prefix%|%FakePrefix_suffix%|%FakePrefix_other%";
        // Before any command, the real Vault values come back with & codes, and an unknown
        // parameter gets null and stays as written.
        assertEquals("&7[Member] | &f!|%FakePrefix_other%", PlaceholderAPI.setPlaceholders(steve, placeholders));
        server.dispatchCommand(steve, "FakePrefix vip");
        assertEquals("&a[VIP] ||%FakePrefix_other%", PlaceholderAPI.setPlaceholders(steve, placeholders));
    }
}
