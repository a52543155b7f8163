// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {

    public enum Phase { START, END }

    /**
     * Lacks Forge's Event base and its type and side fields.
     */
    public static class ServerTickEvent {

        private final MinecraftServer server;
        public final Phase phase;

        public ServerTickEvent(MinecraftServer server, Phase phase) {
            this.server = server;
            this.phase = phase;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
