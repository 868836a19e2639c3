/*
 * An arrow kind. Constructing one registers a plain item under thematic:<id> and stores a cooldown
 * value. createArrow spawns a ThematicArrowEntity bound to this instance. On a server-side hit,
 * that entity sets the public arrow field and calls onEntityHit or onBlockHit, then onCollision.
 * In the base class the entity hook deals damage and the other two do nothing, leaving them for
 * subclasses to override.
 */
package bond.thematic.api.registries.armors.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ItemRegistry;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThematicArrow {
    /**
     * Protected so subclasses can roll their own random effects.
     */
    protected final Random random = new Random();
    // The arrow entity whose hit is being handled (set by ThematicArrowEntity before each hit call)
    public ThematicArrowEntity arrow;
    private final float cooldown;
    private final class_1792 item;

    public ThematicArrow(String throwableID, float cooldown) {
        this.cooldown = cooldown;
        // Registering happens in the constructor, so each arrow kind is meant to be created once,
        // while registering content.
        this.item = ItemRegistry.registerItem(new class_1792(new class_1792.class_1793()), class_2960.method_43902("thematic", throwableID));
    }

    public ThematicArrowEntity createArrow(class_3218 world, class_1799 arrowStack, class_1657 shooter) {
        return new ThematicArrowEntity(world, shooter, this);
    }

    // Damage the entity hit by the arrow as a vanilla arrow would; false when it may not be hit
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // Returns false when the hit entity is not a class_1309, the attacker is not a class_1657,
        // or canHit refuses the pair.
        if (!(entityHitResult.method_17782() instanceof class_1309 target) || !(attacker instanceof class_1657 shooter) || !ThematicAbility.canHit(shooter, target)) return false;
        // Damage is twice the method_1033 value of the projectile's method_18798, rounded up: a
        // value of 1.6 gives 3.2, which becomes 4.
        target.method_5643(target.method_48923().method_48802(shooter), (float) Math.ceil(projectile.method_18798().method_1033() * 2.0));
        return true;
    }

    public void onCollision(class_1297 entity, class_239 hitResult) {
    }

    public void onBlockHit(class_3965 blockHitResult) {
    }

    public class_1792 getItem() {
        return item;
    }

    public float cooldown() {
        return cooldown;
    }
}
