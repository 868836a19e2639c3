// Stand-in for Minecraft's Enchantments: the enchantments Thematic and the entity stand-ins read, registered by id.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9113 = register("binding_curse");
    public static final class_1887 field_9109 = register("vanishing_curse");
    public static final class_1887 field_9118 = register("sharpness");
    public static final class_1887 field_9121 = register("knockback");
    public static final class_1887 field_9124 = register("fire_aspect");
    public static final class_1887 field_9115 = register("sweeping");

    private static class_1887 register(String name) {
        return class_2378.method_10230(class_7923.field_41176, class_2960.method_43902("minecraft", name), new class_1887());
    }
}
