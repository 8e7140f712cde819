// Stand-in for CraftBukkit: the server of Minecraft v1_17_R1; its players are this version's CraftPlayer.
package org.bukkit.craftbukkit.v1_17_R1;

import java.io.File;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;

public class CraftServer extends org.bukkit.Server {
    public CraftServer(File folder) {
        super(folder, CraftPlayer::new);
    }
}
