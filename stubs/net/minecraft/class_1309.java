// Stand-in for Minecraft's LivingEntity: health, equipment, hands, status effects, attributes, damage and death.
package net.minecraft;

import bond.thematic.api.transformers.LivingEntityInject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 implements LivingEntityInject {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();
    public float field_6241;
    private float health;
    private boolean dead;
    private int deathTime;
    private int hurtCooldown;
    private float lastDamageTaken;
    boolean fallFlying;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItemStack = class_1799.field_8037;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = (float) class_5134.field_23716.defaultValue;
    }

    @Override
    public void method_5773() {
        this.method_5670();
        if (this.method_29504()) {
            if (++this.deathTime >= 20) {
                this.method_31472();
            }
            return;
        }
        this.tickStatusEffects();
        if (this.hurtCooldown > 0) {
            this.hurtCooldown--;
        }
        // When time runs out Minecraft finishes using the item, so food is eaten; here it is only
        // cleared.
        if (!this.activeItemStack.method_7960() && --this.itemUseTimeLeft <= 0) {
            this.activeItemStack = class_1799.field_8037;
        }
        this.method_6007();
        this.method_6106();
    }

    // tickFallFlying: fall-flying goes on only in the air with a usable elytra on the chest
    protected void method_6106() {
        class_1799 chest = this.method_6118(class_1304.field_6174);
        // Minecraft also stops fall-flying when riding or levitating and wears the elytra every 20
        // ticks; neither happens here.
        this.fallFlying = this.fallFlying && !this.method_24828() && chest.method_31574(class_1802.field_8833) && class_1770.method_7804(chest);
    }

    // an update may change the effects (its damage may add some): each one present at the start ticks once
    private void tickStatusEffects() {
        for (class_1293 effect : new ArrayList<>(this.activeStatusEffects.values())) {
            if (!effect.update(this)) {
                this.activeStatusEffects.remove(effect.method_5579(), effect);
            }
        }
    }

    // tickMovement: rides along or moves by the velocity (travel); nothing of AI or input
    public void method_6007() {
        if (!this.followVehicle()) {
            this.method_6091(class_243.field_1353);
        }
    }

    public void method_6091(class_243 movementInput) {
        this.method_18799(this.method_18798().method_1019(movementInput));
        this.method_5784(this.method_18798());
        // No gravity here: Minecraft takes 0.08 from vertical speed each tick and on ground scales
        // horizontal drag by block slipperiness.
        this.method_18799(this.method_18798().method_18805(0.91, 0.98, 0.91));
    }

    @Override
    protected void method_99005(float fallDistance) {
        if (fallDistance > 3.0f) {
            this.method_5643(this.method_48923().method_48827(), (float) Math.ceil(fallDistance - 3.0f));
        }
    }

    @Override
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        super.method_5702(anchor, target);
        this.field_6241 = this.method_36454();
    }

    public float method_5791() {
        return this.field_6241;
    }

    public float method_6032() {
        return this.health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, this.method_6063()));
    }

    public float method_6063() {
        return (float) this.method_26825(class_5134.field_23716);
    }

    public boolean method_29504() {
        return this.health <= 0.0f;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !this.method_29504();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source) || this.method_37908().field_9236 || this.method_29504()) {
            return false;
        }
        boolean fullHit = true;
        if (this.hurtCooldown > 10) {
            if (amount <= this.lastDamageTaken) {
                return false;
            }
            this.applyDamage(source, amount - this.lastDamageTaken);
            fullHit = false;
        } else {
            this.hurtCooldown = 20;
            this.applyDamage(source, amount);
        }
        this.lastDamageTaken = amount;
        if (this.method_29504()) {
            this.method_6078(source);
        }
        return fullHit;
    }

    private void applyDamage(class_1282 source, float amount) {
        // Resistance, protection enchantments and absorption do not lower damage here as they do
        // in Minecraft.
        this.method_6033(this.health - this.method_6132(source, amount));
    }

    protected float method_6132(class_1282 source, float amount) {
        float armor = (float) this.method_26825(class_5134.field_23724);
        // Toughness is left out (Minecraft divides by 2 plus toughness/4), and armor applies to
        // every damage type.
        float effective = Math.max(armor - amount / 2.0f, armor * 0.2f);
        return amount * (1.0f - Math.min(20.0f, effective) / 25.0f);
    }

    public void method_6078(class_1282 source) {
        if (this.dead) {
            return;
        }
        this.dead = true;
        this.method_16080();
    }

    protected void method_16080() {
        // no loot tables here: a plain living entity drops nothing
    }

    public void method_6005(double strength, double x, double z) {
        // Knockback resistance does not scale strength here, unlike Minecraft.
        if (strength <= 0.0) {
            return;
        }
        this.field_6007 = true;
        class_243 velocity = this.method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        this.method_18799(new class_243(velocity.field_1352 / 2.0 - push.field_1352,
                this.method_24828() ? Math.min(0.4, velocity.field_1351 / 2.0 + strength) : velocity.field_1351,
                velocity.field_1350 / 2.0 - push.field_1350));
    }

    public double method_26825(class_1320 attribute) {
        // Every modifier is added to the attribute's default, whatever its operation, with no
        // clamp or entity base value, unlike Minecraft.
        double value = attribute.defaultValue;
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = this.method_6118(slot);
            if (!stack.method_7960()) {
                for (class_1322 modifier : stack.method_7926(slot).get(attribute)) {
                    value += modifier.method_6186();
                }
            }
        }
        return value;
    }

    public float method_6029() {
        return (float) this.method_26825(class_5134.field_23719);
    }

    public class_1310 method_6046() {
        return class_1310.field_6290;
    }

    public boolean method_6101() {
        // no climbable blocks exist in this stand-in world
        return false;
    }

    public boolean method_6128() {
        return this.fallFlying;
    }

    public void method_6114(class_1297 target) {
    }

    public boolean method_6057(class_1297 entity) {
        return entity.method_37908() == this.method_37908()
                && class_1675.firstBlockHit(this.method_37908(), this.method_33571(), entity.method_33571()) == null;
    }

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) {
            if (slot.armor) {
                armor.add(this.method_6118(slot));
            }
        }
        return armor;
    }

    @Override
    public Iterable<class_1799> method_5743() {
        List<class_1799> all = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) {
            all.add(this.method_6118(slot));
        }
        return all;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return this.method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return this.method_5998(class_1268.field_5810);
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
    }

    public void method_20235(class_1304 slot) {
        // the break animation and sound are client-side
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = this.method_5998(hand);
        if (stack.method_7960()) {
            return;
        }
        this.activeHand = hand;
        this.activeItemStack = stack;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public class_1799 method_6030() {
        return this.activeItemStack;
    }

    public class_1268 method_6058() {
        return this.activeHand;
    }

    // stopUsingItem: releases the item in use (a drawn bow fires)
    public void method_6075() {
        class_1799 stack = this.activeItemStack;
        this.activeItemStack = class_1799.field_8037;
        if (!stack.method_7960()) {
            stack.method_7909().method_7840(stack, this.method_37908(), this, this.itemUseTimeLeft);
        }
    }

    public boolean method_6092(class_1293 effect) {
        // Here the result is always true and a stronger effect replaces the current one outright;
        // Minecraft returns false on no change and keeps the weaker longer effect hidden.
        class_1293 current = this.activeStatusEffects.get(effect.method_5579());
        if (current == null || effect.method_5578() > current.method_5578()
                || effect.method_5578() == current.method_5578() && effect.method_5584() > current.method_5584()) {
            this.activeStatusEffects.put(effect.method_5579(), new class_1293(effect));
        }
        return true;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        return this.method_6092(effect);
    }

    public boolean method_6059(class_1291 effect) {
        return this.activeStatusEffects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return this.activeStatusEffects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return this.activeStatusEffects.values();
    }
}
