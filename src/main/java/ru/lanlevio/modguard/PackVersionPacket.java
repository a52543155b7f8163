/*
 * Carries one version string from client to server: encode and decode write and read it as the
 * buffer's only field, and handle queues PackVersionChecker.verify with the sending player and
 * that string.
 */
package ru.lanlevio.modguard;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PackVersionPacket {

    private final String version;

    public PackVersionPacket(String version) {
        this.version = version;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(version);
    }

    public static PackVersionPacket decode(FriendlyByteBuf buf) {
        return new PackVersionPacket(buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // context.get() is called again inside the lambda, so the sender is looked up when the
        // queued work runs.
        context.get().enqueueWork(() -> PackVersionChecker.verify(context.get().getSender(), version));
        context.get().setPacketHandled(true);
    }
}
