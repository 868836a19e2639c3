// Stand-in for Minecraft's InputUtil: key state per window handle, set by the host instead of GLFW.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class class_3675 {
    private static final Map<Long, Set<Integer>> PRESSED_KEYS = new HashMap<>();

    public static boolean method_15987(long window, int keyCode) {
        return PRESSED_KEYS.getOrDefault(window, Set.of()).contains(keyCode);
    }

    public static void setKeyPressed(long window, int keyCode, boolean pressed) {
        Set<Integer> keys = PRESSED_KEYS.computeIfAbsent(window, handle -> new HashSet<>());
        if (pressed) {
            keys.add(keyCode);
        } else {
            keys.remove(keyCode);
        }
    }
}
