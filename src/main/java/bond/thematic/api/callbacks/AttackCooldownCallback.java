/*
 * Defines an event that asks listeners for an attack cooldown override on a worn armor, its stack,
 * the player and a base time.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface AttackCooldownCallback {
    Event<AttackCooldownCallback> EVENT = EventFactory.createArrayBacked(AttackCooldownCallback.class, listeners -> (armor, armorStack, player, baseTime) -> {
        for (AttackCooldownCallback listener : listeners) {
            AttackCooldown result = listener.interact(armor, armorStack, player, baseTime);
            // The first listener whose result sets override wins, and the listeners after it are
            // not called.
            if (result.override) {
                return result;
            }
        }
        // With no listeners or no override, the answer is 0 with override false, so callers must
        // check override before using the time.
        return new AttackCooldown(0.0F, false);
    });

    AttackCooldown interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, float baseTime);

    class AttackCooldown {
        public final float attackCooldown;
        public final boolean override;

        public AttackCooldown(float attackCooldown, boolean override) {
            this.attackCooldown = attackCooldown;
            this.override = override;
        }
    }
}
