/*
 * Extends every living entity with its own gadget, quiver and ammo inventories, per-animation data
 * and a map of bar values, and hooks three points of the entity's own methods into the callback
 * events. Damage goes through EntityDamageCallback first and is cancelled when any listener vetoes
 * it. For players, fall flying can be kept going by FlyingCallback, and after each movement tick a
 * moving player wearing a thematic armor fires MoveTickCallback. The accessors are the public
 * surface other code uses, such as the quiver size read by AbilityQuiver.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.callbacks.FlyingCallback;
import bond.thematic.api.callbacks.MoveTickCallback;
import bond.thematic.api.registries.anims.AnimData;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.inventory.AmmoInventory;
import bond.thematic.mod.inventory.QuiverInventory;
import bond.thematic.mod.inventory.UtilityGadgetInventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /**
     * Each entity starts with its own fresh inventories; the setters replace the object outright,
     * so references held elsewhere keep the old one.
     */
    @Unique private UtilityGadgetInventory gadgetInventory = new UtilityGadgetInventory();
    @Unique private QuiverInventory quiverInventory = new QuiverInventory();
    @Unique private AmmoInventory ammoInventory = new AmmoInventory();
    /**
     * Keyed by animation name; adding under an existing name replaces the earlier data.
     */
    @Unique private final Map<String, AnimData> animData = new HashMap<>();
    /**
     * Maps a bar type to a pair of filled and value, in that order.
     */
    @Unique private final Map<Integer, int[]> bars = new HashMap<>();

    public UtilityGadgetInventory getGadgetInventory() {
        return gadgetInventory;
    }

    public void setGadgetInventory(UtilityGadgetInventory inventory) {
        this.gadgetInventory = inventory;
    }

    public QuiverInventory getQuiverInventory() {
        return quiverInventory;
    }

    public void setQuiverInventory(QuiverInventory inventory) {
        this.quiverInventory = inventory;
    }

    public AmmoInventory getAmmoInventory() {
        return ammoInventory;
    }

    public void setAmmoInventory(AmmoInventory inventory) {
        this.ammoInventory = inventory;
    }

    public Map<String, AnimData> animData() {
        return animData;
    }

    public void addAnimData(String anim, AnimData data) {
        animData.put(anim, data);
    }

    public void removeAnimData(String anim) {
        animData.remove(anim);
    }

    public void updateBar(int barType, int filled, int value) {
        // A new array is stored on each call, replacing any earlier pair for the same bar type.
        bars.put(barType, new int[] {filled, value});
    }

    public boolean canHit(class_1309 attacker) {
        // Delegates with the attacker first and this entity as the target.
        return ThematicAbility.canHit(attacker, (class_1309) (Object) this);
    }

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void damage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Runs before the original damage code; a veto makes damage return false and skips the
        // rest of it.
        if (EntityDamageCallback.EVENT.invoker().interact((class_1309) (Object) this, source, amount)) cir.setReturnValue(false);
    }

    @Inject(method = "tickFallFlying", at = @At("HEAD"), cancellable = true)
    private void keepFallFlying(CallbackInfo ci) {
        // Only players that are fall flying and not on the ground are asked, and a true answer
        // skips the rest of the original tick.
        if ((Object) this instanceof class_1657 player && player.method_6128() && !player.method_24828() && FlyingCallback.EVENT.invoker().interact(player)) ci.cancel();
    }

    @Inject(method = "tickMovement", at = @At("RETURN"))
    private void moveTick(CallbackInfo ci) {
        // Non-players and players whose squared velocity is exactly zero fire nothing.
        if (!((Object) this instanceof class_1657 player) || player.method_18798().method_1027() == 0) return;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        // A player wearing no thematic armor fires no event.
        if (armor != null) MoveTickCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player);
    }
}
