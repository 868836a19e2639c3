/*
 * Holds an ammo type's icon stack and a float multiplier.
 */
package bond.thematic.api.registries.ammo;

import net.minecraft.class_1799;

public record Ammo(class_1799 ammo_icon, float mag_multiplier) {
}
