/*
 * Implements class_1741 and declares no members of its own.
 */
package bond.thematic.api.registries.armors.armor;

import net.minecraft.class_1741;

public class ThematicArmorMaterial implements class_1741 {
}
