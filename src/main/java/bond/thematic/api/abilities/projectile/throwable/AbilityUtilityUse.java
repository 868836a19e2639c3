/*
 * Throws the gadget at the armor stack's current_gadget index as a ThematicThrowableEntity, then
 * puts that gadget's item on a cooldown scaled by the player's utility factor.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityUtilityUse extends ThematicAbility {
    public AbilityUtilityUse(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    // Throw the gadget selected on the utility belt, then cool its item down
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        List<class_1799> gadgets = playerEntity.getGadgetInventory().getGadgets();
        int selected = getInteger(armorStack, "current_gadget");
        // An out-of-range index, including any index when the gadget list is empty, ends the press
        // with nothing thrown.
        if (selected < 0 || selected >= gadgets.size()) return;

        class_1799 gadgetStack = gadgets.get(selected);
        ThematicGadget gadget = ThematicHelper.getGadget(gadgetStack);
        // A press while method_7357 still reports the item through method_7904, the tracker set at
        // the end of this method, does nothing.
        if (gadget == null || playerEntity.method_7357().method_7904(gadgetStack.method_7909())) return;

        ThematicThrowableEntity throwable = new ThematicThrowableEntity(playerEntity.method_37908(), playerEntity, gadget);
        throwable.method_33574(playerEntity.method_33571());
        throwable.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0f, 1.5f, 1f);
        playerEntity.method_37908().method_8649(throwable);

        // The length is truncated to int: utility 0.75 with a gadget cooldown of 30 gives (int)
        // 22.5 = 22.
        playerEntity.method_7357().method_7906(gadgetStack.method_7909(), (int) (ThematicHelper.getUtility(playerEntity) * gadget.cooldown()));
    }
}
