// Stand-in for Minecraft's StatusEffects: the effects Thematic names, registered by id.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5899 = register("poison");
    public static final class_1291 field_5901 = register("mining_fatigue");
    public static final class_1291 field_5902 = register("levitation");
    public static final class_1291 field_5909 = register("slowness");
    public static final class_1291 field_5910 = register("strength");
    public static final class_1291 field_5911 = register("weakness");
    public static final class_1291 field_5912 = register("glowing");
    public static final class_1291 field_5919 = register("blindness");

    /**
     * Effects here are bare, with no category or color, and their per-tick update never runs.
     */
    private static class_1291 register(String id) {
        return class_2378.method_10230(class_7923.field_41174, class_2960.method_43902("minecraft", id), new class_1291());
    }
}
