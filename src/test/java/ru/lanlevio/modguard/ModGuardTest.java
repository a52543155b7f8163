/*
 * Drives the mod without a real game: join makes a player the channel's sender and posts its
 * login, tick posts server ticks, and each test checks which players end up with a disconnect
 * reason.
 */
package ru.lanlevio.modguard;

import static org.junit.Assert.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModGuardTest {

    private static final MinecraftForge bus = MinecraftForge.EVENT_BUS;
    private final MinecraftServer server = new MinecraftServer();

    /**
     * Runs once for the class, so its bus registrations are shared by both tests.
     */
    @BeforeClass
    public static void loadMod() {
        new ModGuard();
        bus.register(ClientPackVersionSender.class);
    }

    private ServerPlayer join(String name) {

        // Setting SimpleChannel.clientPlayer makes later sendToServer calls arrive with this
        // player as sender.
        ServerPlayer player = SimpleChannel.clientPlayer = new ServerPlayer(server, name);
        server.m_6846_().players.add(player);
        bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private void tick(int count) {

        for (int i = 0; i < count; i++) {
            // Each tick posts a START and an END event, so tick(n) posts 2n events.
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                bus.post(new TickEvent.ServerTickEvent(server, phase));
            }
        }
    }

    @Test
    public void otherVersionIsKickedAtOnce() {

        ServerPlayer bob = join("bob");
        ModGuard.REQUIRED_CHANNEL.sendToServer(new PackVersionPacket("0.2"));
        assertTrue(bob.f_8906_.reason.toString().contains(ModGuard.PACK_VERSION));
    }

    @Test
    public void onlySilentClientIsKickedOnHundredthTick() {

        ServerPlayer alice = join("alice");
        // The client login is posted while alice is clientPlayer, so anything sent in response
        // counts as hers; dave logs out but stays in the player list, and carol sends nothing.
        bus.post(new ClientPlayerNetworkEvent.LoggingIn());
        ServerPlayer dave = join("dave");
        bus.post(new PlayerEvent.PlayerLoggedOutEvent(dave));
        ServerPlayer carol = join("carol");
        tick(99);
        assertNull(carol.f_8906_.reason);
        tick(1);
        assertNotNull(carol.f_8906_.reason);
        assertNull(alice.f_8906_.reason);
        assertNull(dave.f_8906_.reason);
    }
}
