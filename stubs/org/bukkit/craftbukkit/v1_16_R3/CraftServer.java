// Stand-in for CraftBukkit: the server of Minecraft v1_16_R3.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;

public class CraftServer extends org.bukkit.Server {
    public CraftServer(File folder) {
        super(folder);
    }
}
