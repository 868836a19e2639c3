/*
 * Registers an item under the given id and returns the same typed object, so callers keep their
 * subclass type.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemRegistry {
    public static <T extends class_1792> T registerItem(T item, class_2960 identifier) {
        return class_2378.method_10230(class_7923.field_41178, identifier, item);
    }
}
