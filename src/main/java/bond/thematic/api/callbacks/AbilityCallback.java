/*
 * Defines an event through which listeners may replace a player's abilities object.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1656;
import net.minecraft.class_1657;

public interface AbilityCallback {
    Event<AbilityCallback> ABILITY_CALLBACK_EVENT = EventFactory.createArrayBacked(AbilityCallback.class, listeners -> (player, abilities) -> {
        for (AbilityCallback listener : listeners) {
            // Each listener receives the previous listener's result, in registration order; with
            // no listeners the input is returned unchanged.
            abilities = listener.interact(player, abilities);
        }
        return abilities;
    });

    class_1656 interact(class_1657 player, class_1656 abilities);
}
