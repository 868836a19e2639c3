// Stand-in for Minecraft's ServerCommandSource of an entity: commands run anchored at the entity's feet.
package net.minecraft;

public class class_2168 {
    public class_2168(class_1297 entity) {
    }

    public class_2183.class_2184 method_9219() {
        return class_2183.class_2184.field_9853;
    }
}
