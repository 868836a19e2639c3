// Stand-in for Minecraft's EntityType: a factory and the entity's dimensions, registered by id.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1542> field_6052 = register("item", null, 0.25f, 0.25f);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, 0.5f, 1.975f);
    public static final class_1299<?> field_6043 = register("item_frame", null, 0.5f, 0.5f);
    public static final class_1299<?> field_28401 = register("glow_item_frame", null, 0.5f, 0.5f);
    public static final class_1299<?> field_6120 = register("painting", null, 0.5f, 0.5f);
    public static final class_1299<?> field_42456 = register("item_display", null, 0.0f, 0.0f);

    private final class_4049<T> factory;
    final float width;
    final float height;

    class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_43902("minecraft", id), new class_1299<>(factory, width, height));
    }

    // create: null for types that cannot be summoned (players, item frames, ...)
    public T method_5883(class_1937 world) {
        // Minecraft's item, item frame, painting and display types do create entities; here only
        // the armor stand does.
        return this.factory == null ? null : this.factory.method_18384(this, world);
    }

    public String method_5882() {
        // An unregistered type gives entity.null here, not Minecraft's
        // entity.unregistered_sadface, and a slash in the path is not turned into a dot.
        return "entity." + String.valueOf(class_7923.field_41177.method_10221(this)).replace(':', '.');
    }

    // Builder: the factory, its spawn group (unused here) and the dimensions
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height);
        }
    }

    public interface class_4049<T extends class_1297> {
        T method_18384(class_1299<T> type, class_1937 world);
    }
}
