/*
 * Defines an event asking whether a living entity should start fall flying.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public interface FallFlyingCallback {
    Event<FallFlyingCallback> EVENT = EventFactory.createArrayBacked(FallFlyingCallback.class, listeners -> player -> {
        boolean startFlying = false;
        for (FallFlyingCallback listener : listeners) {
            // Every listener runs; the answer is true if any listener returns true, false with
            // none.
            startFlying |= listener.interact(player);
        }
        return startFlying;
    });

    boolean interact(class_1309 player);
}
