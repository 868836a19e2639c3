/*
 * Declares per-entity accessors for gadget, quiver and ammo inventories, named animation data, HUD
 * bar updates and a hit check. As shown, every getter returns null, every setter and update does
 * nothing, and canHit returns false, so callers see real values only once bodies are supplied.
 */
package bond.thematic.api.transformers;

import bond.thematic.api.registries.anims.AnimData;
import bond.thematic.mod.inventory.AmmoInventory;
import bond.thematic.mod.inventory.QuiverInventory;
import bond.thematic.mod.inventory.UtilityGadgetInventory;

import java.util.Map;

import net.minecraft.class_1309;

// Injected into LivingEntity: gadget/quiver/ammo inventories, animation data, HUD bars, the hit check.
// Placeholders; the LivingEntity mixin supplies the bodies when it is merged.
public interface LivingEntityInject {
    default UtilityGadgetInventory getGadgetInventory() {
        return null;
    }

    default void setGadgetInventory(UtilityGadgetInventory inventory) {
    }

    default QuiverInventory getQuiverInventory() {
        return null;
    }

    default void setQuiverInventory(QuiverInventory inventory) {
    }

    default AmmoInventory getAmmoInventory() {
        return null;
    }

    default void setAmmoInventory(AmmoInventory inventory) {
    }

    /**
     * The default is null rather than an empty map, so a caller must check before iterating or
     * looking up an animation.
     */
    default Map<String, AnimData> animData() {
        return null;
    }

    default void addAnimData(String anim, AnimData animData) {
    }

    default void removeAnimData(String anim) {
    }

    default void updateBar(int barType, int filled, int value) {
    }

    /**
     * With this default no attacker may hit the entity at all.
     */
    default boolean canHit(class_1309 attacker) {
        return false;
    }
}
