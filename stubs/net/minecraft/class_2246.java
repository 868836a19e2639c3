// Stand-in for Minecraft's Blocks: only what Thematic calls, plus the few blocks its fire and smelting rules act on.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10036 = new class_2358();
    public static final class_2248 field_10295 = new class_2248();
    public static final class_2248 field_10382 = new class_2404();
    public static final class_2248 field_10384 = new class_2248();
    public static final class_2248 field_10477 = new class_2248();
    public static final class_2248 field_10491 = new class_2248();
    public static final class_2248 field_17350 = new class_3922();
    public static final class_2248 field_27099 = new class_5544();
    public static final class_2248 field_27141 = new class_5545();
    public static final class_2248 field_16330 = new class_3715();
    public static final class_2248 field_10102 = new class_2248();
    public static final class_2248 field_10033 = new class_2248();
    public static final class_2248 field_10161 = new class_2248();
    public static final class_2248 field_10381 = new class_2248();
    public static final class_2248 field_9987 = new class_2248();

    // Registered only once every field is set: registering starts the registries, which load class_1802.
    static {
        register("air", field_10124);
        register("fire", field_10036);
        register("ice", field_10295);
        register("water", field_10382);
        register("blue_ice", field_10384);
        register("snow", field_10477);
        register("snow_block", field_10491);
        register("campfire", field_17350);
        register("candle", field_27099);
        register("candle_cake", field_27141);
        register("lectern", field_16330);
        register("sand", field_10102);
        register("glass", field_10033);
        register("oak_planks", field_10161);
        register("coal_block", field_10381);
        register("bedrock", field_9987);
        ((class_2358) field_10036).method_10189(field_10161, 5);
    }

    private static void register(String path, class_2248 block) {
        class_2960 id = class_2960.method_43902("minecraft", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, block.method_8389());
    }
}
