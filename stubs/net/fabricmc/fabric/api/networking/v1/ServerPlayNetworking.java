// Stand-in for Fabric API's ServerPlayNetworking. Packets sent to clients are kept in SENT (with a copy of the
// buffer) and reach the client's receivers when the client plays this server as that player; receive() is how a
// client's packet reaches the channel's receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final List<SentPacket> SENT = new ArrayList<>();
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        SENT.add(new SentPacket(player, channel, new class_2540(buf.copy())));
        class_310 client = class_310.method_1551();
        if (client.server == player.method_5682() && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(channel, new class_2540(buf.copy()));
        }
    }

    // a packet from the client of `player`; as on a server, one without a receiver is dropped
    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) {
            // This runs at once on the calling thread, while Fabric calls server receivers on the
            // network thread.
            handler.receive(player.method_5682(), player, player.field_13987, buf, new PacketSender() {});
        }
    }

    public record SentPacket(class_3222 player, class_2960 channel, class_2540 buf) {
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
