/*
 * A weapon item that, when constructed, registers a toggle base ability named "equip_" plus the
 * weapon id, bound to this item and the given bone name. Through IEquippable it is taken back from
 * players whose suit lacks that ability.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.abilities.equip.AbilityEquipItem;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1792;

public class ThematicWeaponEquippable extends class_1792 implements IEquippable {
    public ThematicWeaponEquippable(String weaponId, class_1792.class_1793 settings, String geoBone) {
        super(settings);
        // Register the base equip ability for this weapon, as ThematicBowItem does
        AbilityRegistry.registerBaseAbility(new AbilityEquipItem("equip_" + weaponId, ThematicAbility.AbilityType.TOGGLE, this, geoBone));
    }
}
