/*
 * Client-side hook that reports this build's pack version to the server once per login.
 */
package ru.lanlevio.modguard;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ModGuard.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientPackVersionSender {

    @SubscribeEvent
    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // This must reach the server before its timeout runs out, or the player is handled as if
        // the version never arrived.
        ModGuard.REQUIRED_CHANNEL.sendToServer(new PackVersionPacket(ModGuard.PACK_VERSION));
    }
}
