// Stand-in for Minecraft's AbstractFurnaceBlockEntity: only what Thematic calls.
package net.minecraft;

import java.util.Map;

public abstract class class_2609 {
    /**
     * Only these two items count as fuel here.
     */
    private static final Map<class_1792, Integer> FUEL_TIMES = Map.of(
            class_2246.field_10161.method_8389(), 300,
            class_2246.field_10381.method_8389(), 16000);

    public static boolean method_11195(class_1799 stack) {
        return FUEL_TIMES.containsKey(stack.method_7909());
    }
}
