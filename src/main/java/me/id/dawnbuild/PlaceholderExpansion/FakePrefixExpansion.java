/*
 * Provides PlaceholderAPI placeholders under the FakePrefix identifier. prefix and suffix resolve
 * to the fake group's configured strings when the player has an entry in dawn.map, and otherwise
 * to the Vault chat prefix or suffix. Any other parameter returns null, which PlaceholderAPI
 * treats as an unknown placeholder.
 */
package me.id.dawnbuild.PlaceholderExpansion;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.id.dawnbuild.FakePrefix;
import me.id.dawnbuild.utils.dawn;

import org.bukkit.entity.Player;

public class FakePrefixExpansion extends PlaceholderExpansion
{
    @Override
    public String getIdentifier() {
        return "FakePrefix";
    }

    @Override
    public String getAuthor() {
        return "examplemaker";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean canRegister()
    {
        // Registration is never refused here; the main class calls register only when
        // PlaceholderAPI is installed.
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player player, String params)
    {
        if (params.equals("prefix")) {
            if (dawn.map.containsKey(player.getUniqueId())) {
                // Reads FakeGroup.<group>.prefix, so a group without a prefix key yields null.
                return FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(player.getUniqueId()) + ".prefix");
            }
            else

            {

                return FakePrefix.getChat().getPlayerPrefix(player);
            }
        }
        else if (params.equals("suffix"))
        {
            if (dawn.map.containsKey(player.getUniqueId()))
            {
                return FakePrefix.getMain().getConfig().getString("FakeGroup." + dawn.map.get(player.getUniqueId()) + ".suffix");
            }
            else

            {

                return FakePrefix.getChat().getPlayerSuffix(player);
            }
        }

        return null;
    }
}
