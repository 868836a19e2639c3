// Stand-in for Minecraft's Items: only what Thematic calls (block items are registered by class_2246).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389();
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8833 = register("elytra", new class_1770(new class_1792.class_1793().method_7895(432)));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("minecraft", path), item);
    }
}
