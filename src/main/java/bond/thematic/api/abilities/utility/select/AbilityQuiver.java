/*
 * Cycles the arrow selection kept on the armor stack, stepping through the player's quiver entries
 * each time the ability is pressed.
 */
package bond.thematic.api.abilities.utility.select;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityQuiver extends ThematicAbility {
    public AbilityQuiver(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    // Select the next arrow of the quiver (the previous one while sneaking)
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        int size = playerEntity.getQuiverInventory().getArrows().size();
        // An empty quiver leaves the stored index as it was.
        if (size == 0) return;

        // The helper gets the stored index, the quiver size and this ability's id, and its result
        // is written back under the same key.
        int selected = ThematicHelper.adjustSelectionWithAbilityCheck(getInteger(armorStack, "current_arrow"), size, !playerEntity.method_5715(), playerEntity, getId());
        storeInteger(armorStack, "current_arrow", selected);
    }
}
