// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

/**
 * Concrete here; Minecraft's Player is abstract.
 */
public class Player {

    private final UUID uuid = UUID.randomUUID();

    public UUID m_20148_() {
        return uuid;
    }
}
