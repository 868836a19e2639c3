/*
 * Defines an event fired for a player wearing a thematic armor, with the armor, its stack and the
 * stack being used.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = EventFactory.createArrayBacked(UseItemCallback.class, listeners -> (armor, armorStack, player, activeStack) -> {
        for (UseItemCallback listener : listeners) {
            // Every listener is called in registration order, and nothing is returned.
            listener.interact(armor, armorStack, player, activeStack);
        }
    });

    void interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 activeStack);
}
