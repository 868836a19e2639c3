// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's "Enchantments" list ({id, lvl} entries).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    public static Map<class_1887, Integer> method_22445(class_2499 list) {
        Map<class_1887, Integer> enchantments = new LinkedHashMap<>();
        for (class_2520 element : list) {
            if (element instanceof class_2487 entry) {
                class_1887 enchantment = class_7923.field_41176.method_10223(class_2960.method_12829(entry.method_10558("id")));
                if (enchantment != null) {
                    enchantments.put(enchantment, entry.method_10550("lvl"));
                }
            }
        }
        return enchantments;
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        class_2499 list = new class_2499();
        enchantments.forEach((enchantment, level) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
            entry.method_10569("lvl", level);
            list.add(entry);
        });
        if (list.isEmpty()) {
            stack.method_7948().method_10551("Enchantments");
        } else {
            stack.method_7948().method_10566("Enchantments", list);
        }
    }

    // getLevel
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        return method_22445(stack.method_7921()).getOrDefault(enchantment, 0);
    }

    // hasVanishingCurse
    public static boolean method_8221(class_1799 stack) {
        return method_8225(class_1893.field_9109, stack) > 0;
    }

    public static int method_8199(class_1309 entity) {
        return method_8225(class_1893.field_9124, entity.method_6047());
    }

    public static int method_8205(class_1309 entity) {
        return method_8225(class_1893.field_9121, entity.method_6047());
    }

    public static float method_8217(class_1309 entity) {
        int level = method_8225(class_1893.field_9115, entity.method_6047());
        return level > 0 ? 1.0f - 1.0f / (level + 1) : 0.0f;
    }

    // sharpness only: the default group has no smite/bane bonus
    public static float method_8218(class_1799 stack, class_1310 group) {
        int level = method_8225(class_1893.field_9118, stack);
        return level > 0 ? 0.5f * level + 0.5f : 0.0f;
    }

    public static void method_8210(class_1309 user, class_1297 attacker) {
        // reactions to being hit (thorns): none of the enchantments here has one
    }

    public static void method_8213(class_1309 user, class_1297 target) {
        // reactions to hitting (bane slowness): none of the enchantments here has one
    }
}
