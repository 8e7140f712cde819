// Stand-in for CraftBukkit: the server of Minecraft v1_17_R1.
package org.bukkit.craftbukkit.v1_17_R1;

import java.io.File;

public class CraftServer extends org.bukkit.Server {
    public CraftServer(File folder) {
        super(folder);
    }
}
