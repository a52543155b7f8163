// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public record FriendlyByteBuf(ByteBuf buf) {

    public void m_130070_(String text) {

        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Writes an int length, unlike Minecraft's VarInt prefix.
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    public String m_130277_() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }
}
