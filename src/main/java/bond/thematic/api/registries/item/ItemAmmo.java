/*
 * An item that carries the Ammo it stands for, fixed at construction and read back with getAmmo.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.ammo.Ammo;

import net.minecraft.class_1792;

public class ItemAmmo extends class_1792 {
    private final Ammo ammo;

    public ItemAmmo(class_1792.class_1793 settings, Ammo ammo) {
        super(settings);
        this.ammo = ammo;
    }

    public Ammo getAmmo() {
        return ammo;
    }
}
