/*
 * Defines an event fired when a player wearing a thematic armor swings a hand, with the armor, its
 * stack and the hand.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface SwingHandCallback {
    Event<SwingHandCallback> EVENT = EventFactory.createArrayBacked(SwingHandCallback.class, listeners -> (armor, armorStack, player, hand) -> {
        boolean handled = false;
        for (SwingHandCallback listener : listeners) {
            // Every listener runs; the answer is true if any listener reports it handled the
            // swing.
            handled |= listener.interact(armor, armorStack, player, hand);
        }
        return handled;
    });

    boolean interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1268 hand);
}
