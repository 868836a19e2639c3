/*
 * Defines an event asking whether a player should keep flying.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

public interface FlyingCallback {
    Event<FlyingCallback> EVENT = EventFactory.createArrayBacked(FlyingCallback.class, listeners -> player -> {
        boolean flying = false;
        for (FlyingCallback listener : listeners) {
            // Every listener runs; the answer is true if any listener returns true, false with
            // none.
            flying |= listener.interact(player);
        }
        return flying;
    });

    boolean interact(class_1657 player);
}
