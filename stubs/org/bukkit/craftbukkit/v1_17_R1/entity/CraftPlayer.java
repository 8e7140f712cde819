// Stand-in for CraftBukkit.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    public CraftPlayer(String name) {
        super(name);
    }
}
