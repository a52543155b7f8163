/*
 * Server-side check that each joining player's client reports the matching pack version. Login
 * stores a deadline in pending as the current tick count plus the timeout. verify, given a
 * player's reported version, drops the entry and sends the update message on a mismatch. The tick
 * handler sends the same message to anyone still pending once their deadline passes, and logout
 * discards the entry. pending and serverTicks are static and shared by all these handlers.
 */
package ru.lanlevio.modguard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PackVersionChecker {

    // Игроки, ещё не приславшие версию сборки, и тик, после которого их отключат.
    private static final Map<UUID, Integer> pending = new HashMap<>();

    /**
     * This counts only END phases of server ticks, and deadlines are compared against it rather
     * than against wall time.
     */
    private static int serverTicks = 0;
    private static final int TIMEOUT_TICKS = 100; // 5 сек

    private static Component updateMessage() {
        return Component.m_237113_(
                "§6PATRIA\n\n" +
                "§cТРЕБУЕТСЯ ОБНОВЛЕНИЕ СБОРКИ\n\n" +
                "§7Для подключения необходима сборка:\n" +
                "§e" + ModGuard.PACK_VERSION + "\n\n" +
                "§7Скачайте обновление:\n" +
                "§bdownload.example"
        );
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Example: a login at tick 40 stores 140, so the player becomes due at tick 140. A repeat
        // login overwrites the earlier deadline.
        pending.put(player.m_20148_(), serverTicks + TIMEOUT_TICKS);
    }

    public static void verify(ServerPlayer player, String version) {

        // A null version also fails this test, because equals is called on the constant.
        if (!ModGuard.PACK_VERSION.equals(version)) {
            pending.remove(player.m_20148_());

            player.f_8906_.m_9942_(
                    updateMessage()
            );
            return;
        }

        pending.remove(player.m_20148_());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        // Counting only the END phase advances serverTicks once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        serverTicks++;

        if (pending.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<UUID, Integer>> iterator =
                pending.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, Integer> entry =
                    iterator.next();

            // An entry stays until serverTicks reaches its deadline, so with a deadline of 140 it
            // is handled at tick 140 itself.
            if (serverTicks < entry.getValue()) {
                continue;
            }

            ServerPlayer player = event.getServer()
                    .m_6846_()
                    .m_11259_(entry.getKey());

            // The entry is removed through the iterator, which avoids a
            // ConcurrentModificationException, and it is removed whether or not the player is
            // still found, so it is never rechecked.
            iterator.remove();

            if (player == null) {
                continue;
            }

            player.f_8906_.m_9942_(
                    updateMessage()
            );
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Without this, a player who leaves before answering would remain pending and be looked up
        // at the deadline.
        pending.remove(player.m_20148_());
    }
}
