/*
 * Defines an event that lets listeners veto damage dealt to a living entity.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public interface EntityDamageCallback {
    Event<EntityDamageCallback> EVENT = EventFactory.createArrayBacked(EntityDamageCallback.class, listeners -> (victim, source, damage) -> {
        boolean cancel = false;
        for (EntityDamageCallback listener : listeners) {
            // The non-short-circuit OR calls every listener even after one has vetoed; one true is
            // enough to cancel.
            cancel |= listener.interact(victim, source, damage);
        }
        return cancel;
    });

    boolean interact(class_1309 victim, class_1282 source, float damage);
}
