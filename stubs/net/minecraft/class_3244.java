// Stand-in for Minecraft's ServerPlayNetworkHandler: there is no connection, the packets sent are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public void method_14364(class_2596<?> packet) {
        sentPackets.add(packet);
    }
}
