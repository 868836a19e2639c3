/*
 * An item holding a magazine size given at construction; nothing here limits the value.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

public class ItemGun extends class_1792 {
    private final int magSize;

    public ItemGun(class_1792.class_1793 settings, int magSize) {
        super(settings);
        this.magSize = magSize;
    }

    public int getMagSize() {
        return magSize;
    }
}
