// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {

    private final ServerPlayer player;
    public Component reason;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Removes at once, unlike Minecraft's removal on connection close.
     */
    public void m_9942_(Component reason) {

        this.reason = reason;
        System.out.println(player.name + " disconnected: " + reason);
        player.server.m_6846_().players.remove(player);
    }
}
