/*
 * A short-lived projectile that carries a damage value and a list of effects from the player who
 * fired it. On hitting a living entity it applies each effect with the owner, the target and the
 * damage, if ThematicAbility.canHit allows it. Any hit, on an entity or a block, removes it, and
 * it also removes itself once its age passes 20 ticks.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.mod.Base;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

// A beam shot at a target: applies each of its effects (damage, fire...) to what it reaches
public class EntityBeam extends class_1665 {
    private float damage;
    private List<AbilityEffect> effects;

    /**
     * A beam made this way has no effects list and zero damage; the four-argument constructor is
     * the one that sets them.
     */
    public EntityBeam(class_1299<? extends EntityBeam> entityType, class_1937 world) {
        super(entityType, world, class_1799.field_8037);
    }

    public EntityBeam(class_1937 world, class_1657 owner, float damage, List<AbilityEffect> effects) {
        super(Base.BEAM_ENTITY_TYPE, world, class_1799.field_8037);
        this.method_7432(owner);
        this.damage = damage;
        this.effects = effects;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_6012 > 20) this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Nothing is applied when the owner is missing or not a player, or when canHit refuses the
        // target, but the beam is still removed below.
        if (entityHitResult.method_17782() instanceof class_1309 target && this.method_24921() instanceof class_1657 owner && ThematicAbility.canHit(owner, target)) {
            for (AbilityEffect effect : effects) effect.apply(owner, target, damage);
        }
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_31472();
    }
}
