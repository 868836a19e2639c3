// Stand-in for Minecraft's EntityAttributes: the attributes Thematic and the living-entity stand-in read, registered by id.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = register("generic.max_health", 20.0);
    /**
     * Player base values; game defaults are 0.7 and 2.0.
     */
    public static final class_1320 field_23719 = register("generic.movement_speed", 0.1);
    public static final class_1320 field_23721 = register("generic.attack_damage", 1.0);
    public static final class_1320 field_23723 = register("generic.attack_speed", 4.0);
    public static final class_1320 field_23724 = register("generic.armor", 0.0);

    private static class_1320 register(String id, double defaultValue) {
        return class_2378.method_10230(class_7923.field_41190, class_2960.method_43902("minecraft", id), new class_1320(defaultValue));
    }
}
