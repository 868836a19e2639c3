// Stand-in for Minecraft's ItemCooldownManager: only what Thematic calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] entry = entries.get(item);
        if (entry == null) {
            return 0.0F;
        }
        float total = entry[1] - entry[0];
        float remaining = entry[1] - (tick + tickDelta);
        return Math.max(0.0F, Math.min(1.0F, remaining / total));
    }

    public void method_7903() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }

    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new int[] {tick, tick + duration});
    }
}
