// Example host: loads the mod as Forge does and runs a server from console commands.
import java.util.HashMap;
import java.util.Scanner;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import ru.lanlevio.modguard.ClientPackVersionSender;
import ru.lanlevio.modguard.ModGuard;
import ru.lanlevio.modguard.PackVersionPacket;

/**
 * Reads command and argument tokens from standard input, posts matching player and tick events on
 * the bus, and finally prints each player still online.
 */
public class ExampleServer {

    public static void main(String[] args) {

        new ModGuard();
        MinecraftForge bus = MinecraftForge.EVENT_BUS;
        bus.register(ClientPackVersionSender.class);
        MinecraftServer server = new MinecraftServer();
        var players = new HashMap<String, ServerPlayer>();
        var in = new Scanner(System.in);
        while (in.hasNext()) {
            String command = in.next();
            String arg = in.next();
            ServerPlayer player = SimpleChannel.clientPlayer = players.get(arg);
            switch (command) {
                case "join" -> {
                    players.put(arg, player = new ServerPlayer(server, arg));
                    server.m_6846_().players.add(player);
                    bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
                }
                case "login" -> bus.post(new ClientPlayerNetworkEvent.LoggingIn());
                case "send" -> ModGuard.REQUIRED_CHANNEL.sendToServer(new PackVersionPacket(in.next()));
                case "leave" -> {
                    bus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                    server.m_6846_().players.remove(player);
                }
                case "tick" -> {
                    // Each counted tick posts START then END, in enum order.
                    for (int i = Integer.parseInt(arg); i > 0; i--) {
                        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                            bus.post(new TickEvent.ServerTickEvent(server, phase));
                        }
                    }
                }
            }
        }
        server.m_6846_().players.forEach(p -> System.out.println("Online: " + p.name));
    }
}
