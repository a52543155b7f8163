/*
 * Mod entry point that holds the pack version label and a network channel for carrying it. The
 * constructor registers the version packet on that channel and subscribes the server-side checker
 * to the game event bus, so both sides must agree on the label and on the channel version.
 */
package ru.lanlevio.modguard;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(ModGuard.MOD_ID)
public final class ModGuard {

    public static final String MOD_ID = "modguard";

    public static final String PACK_VERSION = "0.3";

    private static final String NETWORK_VERSION = "1";

    /**
     * Client and server each accept only a peer announcing exactly "1", so changing
     * NETWORK_VERSION makes builds with the old value incompatible at the channel level.
     */
    public static final SimpleChannel REQUIRED_CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "required"),
            () -> NETWORK_VERSION,
            NETWORK_VERSION::equals,
            NETWORK_VERSION::equals
    );

    public ModGuard() {
        REQUIRED_CHANNEL.registerMessage(
                0,
                PackVersionPacket.class,
                PackVersionPacket::encode,
                PackVersionPacket::decode,
                PackVersionPacket::handle
        );

        MinecraftForge.EVENT_BUS.register(PackVersionChecker.class);

        System.out.println("[ModGuard] Загружен. Метка сборки: " + PACK_VERSION);
    }
}
