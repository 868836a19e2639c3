// Stand-in for Fabric API's ClientPlayNetworking. Packets sent are kept in SENT (with a copy of the buffer) and reach
// the receiver of the server player with the client player's profile on the client's server; receive() is how the
// server's packets to that player reach the client's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final List<SentPacket> SENT = new ArrayList<>();
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        SENT.add(new SentPacket(channel, new class_2540(buf.copy())));
        class_310 client = class_310.method_1551();
        class_3222 player = client.server == null || client.field_1724 == null ? null : client.server.method_3760().method_14602(client.field_1724.method_5667());
        if (player != null) {
            ServerPlayNetworking.receive(player, channel, new class_2540(buf.copy()));
        }
    }

    // a packet from the server to this client's player; as on a client, one without a receiver is dropped
    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) {
            // This runs at once on the calling thread with a new handler object, while Fabric uses
            // the network thread and the connection's handler.
            handler.receive(class_310.method_1551(), new class_634(), buf, new PacketSender() {});
        }
    }

    public record SentPacket(class_2960 channel, class_2540 buf) {
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
