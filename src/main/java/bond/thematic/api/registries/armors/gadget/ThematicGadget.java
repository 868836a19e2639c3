/*
 * A throwable gadget kind that registers a plain item under thematic:<id> when constructed and
 * stores a cooldown. ThematicThrowableEntity calls onCollision on the server for both entity and
 * block hits. The base version deals 4 damage to a hit class_1309 that the throwing player may
 * hit, then removes the projectile.
 */
package bond.thematic.api.registries.armors.gadget;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.item.ItemRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3966;

public class ThematicGadget {
    private final float cooldown;
    private final class_1792 item;

    public ThematicGadget(String throwableID, Type type, float cooldown) {
        this.cooldown = cooldown;
        this.item = ItemRegistry.registerItem(new class_1792(new class_1792.class_1793()), class_2960.method_43902("thematic", throwableID));
    }

    // A plain gadget hurts the entity it hits, then is gone
    public void onCollision(ThematicThrowableEntity entity, class_239 hitResult) {
        // All three checks must pass: an entity hit, a class_1309 target, and a class_1657 owner
        // that canHit allows.
        if (hitResult instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 target
                && entity.method_24921() instanceof class_1657 thrower && ThematicAbility.canHit(thrower, target)) {
            target.method_5643(target.method_48923().method_48802(thrower), 4.0F);
        }
        // Runs for block hits and for refused entity hits too, so the projectile never outlives
        // its first collision.
        entity.method_31472();
    }

    public class_1792 getItem() {
        return item;
    }

    public float cooldown() {
        return cooldown;
    }

    public enum Type {
        THROWABLE
    }
}
