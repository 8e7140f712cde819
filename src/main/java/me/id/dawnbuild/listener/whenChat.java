/*
 * Rewrites the format of each chat message. Players with a fake group in dawn.map use the
 * fake-chat-format template, filled with that group's configured prefix and suffix. All other
 * players use chat-format, filled with their Vault prefix and suffix. Both paths substitute the
 * display name, run PlaceholderAPI when installed, insert the message, translate colour codes and
 * set the event format.
 */
package me.id.dawnbuild.listener;

import me.clip.placeholderapi.PlaceholderAPI;
import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class whenChat implements Listener
{
    @EventHandler
    public void onChat(PlayerChatEvent e)
    {
        Player p = e.getPlayer();

        if (dawn.map.containsKey(p.getUniqueId()))
        {
            String prefix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(p.getUniqueId()) + ".prefix");
            String suffix = FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(p.getUniqueId()) + ".suffix");
            // Example: template {FAKE_PREFIX}{PLAYER}: {MESSAGES} with prefix &c[VIP] and message
            // 50% off becomes &c[VIP]<display name>: 50%% off before colour translation.
            String format = FakePrefix.getMain().getConfig().getString("fake-chat-format");
            format = format.replace("{PLAYER}", p.getDisplayName());
            // The group's prefix and suffix keys must exist, since String.replace rejects a null
            // replacement.
            format = format.replace("{FAKE_PREFIX}", prefix);
            format = format.replace("{FAKE_SUFFIX}",suffix);
            if (dawn.isServerContainPlugin("PlaceholderAPI"))
            {
                // The message is inserted only after this step, so placeholder syntax typed by the
                // player is never expanded.
                format = PlaceholderAPI.setPlaceholders(p, format);
            }
            // the message goes in after placeholders, with '%' escaped for the chat format
            format = format.replace("{MESSAGES}", e.getMessage().replace("%", "%%"));
            e.setFormat(dawn.translateColorCodes(format));

        }
        // Nothing above changes dawn.map, so exactly one of the two branches runs for each
        // message.
        if(!(dawn.map.containsKey(p.getUniqueId())))
        {
            String prefix = FakePrefix.getChat().getPlayerPrefix(p);
            String suffix = FakePrefix.getChat().getPlayerSuffix(p);
            String format = FakePrefix.getMain().getConfig().getString("chat-format");
            format = format.replace("{PLAYER}", p.getDisplayName());
            format = format.replace("{PREFIX}", prefix);
            format = format.replace("{SUFFIX}",suffix);
            if (dawn.isServerContainPlugin("PlaceholderAPI"))
            {
                format = PlaceholderAPI.setPlaceholders(p, format);
            }
            // the message goes in after placeholders, with '%' escaped for the chat format
            format = format.replace("{MESSAGES}", e.getMessage().replace("%", "%%"));
            e.setFormat(dawn.translateColorCodes(format));
        }
    }
}
