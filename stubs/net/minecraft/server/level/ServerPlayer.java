// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public final MinecraftServer server;
    public final String name;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    /**
     * Takes a plain name, unlike Minecraft's level-and-profile constructor.
     */
    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }
}
