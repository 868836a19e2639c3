// Stand-in for Fabric API's ClientPlayNetworking: there is no server connection, packets sent are kept in SENT.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public final class ClientPlayNetworking {
    public static final List<SentPacket> SENT = new ArrayList<>();

    public static void send(class_2960 channel, class_2540 buf) {
        SENT.add(new SentPacket(channel, new class_2540(buf.copy())));
    }

    public record SentPacket(class_2960 channel, class_2540 buf) {
    }
}
