/*
 * Defines two separate events, fired when an ability on an item stack is switched on and when it
 * is switched off.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;

public interface ThematicAbilityCallback {
    /**
     * Each field calls create on its own, so the two events keep separate listener lists.
     */
    Event<ThematicAbilityCallback> ABILITY_TOGGLE_ON_EVENT = create();
    Event<ThematicAbilityCallback> ABILITY_TOGGLE_OFF_EVENT = create();

    private static Event<ThematicAbilityCallback> create() {
        return EventFactory.createArrayBacked(ThematicAbilityCallback.class, listeners -> (itemStack, ability) -> {
            for (ThematicAbilityCallback listener : listeners) {
                // Every listener is called in registration order, and nothing is returned.
                listener.interact(itemStack, ability);
            }
        });
    }

    void interact(class_1799 itemStack, ThematicAbility ability);
}
