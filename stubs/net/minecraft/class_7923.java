// Stand-in for Minecraft's Registries: only the registries Thematic and the stand-ins use.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(null);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(null);
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_2960.method_43902("minecraft", "air"));
    public static final class_2378<class_1887> field_41176 = new class_2378<>(null);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(null);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_43902("minecraft", "air"));
    public static final class_2378<class_1320> field_41190 = new class_2378<>(null);

    static {
        // as Minecraft's Bootstrap: the vanilla holders register their content
        for (Class<?> holder : List.of(class_2246.class, class_1802.class, class_1893.class, class_1294.class, class_1299.class, class_3417.class, class_5134.class)) {
            try {
                // Loading happens on first use of any registry here, not through a separate
                // Bootstrap.initialize() call as in Minecraft.
                Class.forName(holder.getName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
