/*
 * Ring weapon that keeps an owner and a power value in its stack's NBT tag. The first time it
 * ticks in a player's inventory without a tag, initNBT writes the player under "owner" and sets
 * "power" to 0; getPower reads that power back later. Using it returns the held stack at once for
 * holders of the construct ability and otherwise defers to the parent weapon. The tooltip adds
 * remaining durability.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class LanternRing extends ThematicWeaponEquippable {

    public LanternRing(String weaponId, class_1792.class_1793 settings, String geoBone) {
        super(weaponId, settings, geoBone);

    }
// Players with the construct ability succeed the use without the default weapon behaviour.
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the construct check picks the branch; in that case the stack in the given hand
        // comes back unchanged and no parent use logic runs.
        if(ThematicAbility.hasAbility(user, "construct")){
            return class_1271.method_22427(user.method_5998(hand));
        }else{
            return super.method_7836(world, user, hand);
        }

    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // Remaining durability shown as "current/max"
        tooltip.add(class_2561.method_43471("tooltip.thematic.construct")
                .method_27693(stack.method_7936() - stack.method_7919() + "/" + stack.method_7936()));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Give this ring its owner data the first time it ticks in an inventory
        if(stack.method_7909() == this){
            // Because this tests for any tag at all, a stack that already carries a tag, even one
            // without owner or power, is never initialized.
            if(stack.method_7969() == null){
                initNBT(stack, entity);
            }
        }

    }

    public void initNBT(class_1799 itemStack, class_1297 entity) {
        // Non-player entities get no tag, so the stack stays tagless and the tick above tries
        // again later.
        if (itemStack.method_7969() == null && entity instanceof class_1657 playerEntity) {
            class_2487 nbtCompound = new class_2487();
            nbtCompound.method_25927("owner", playerEntity.method_5667());
            nbtCompound.method_10569("power", 0);
            itemStack.method_7980(nbtCompound);
        }
    }

    public int getPower(class_1799 itemStack) {
        // Stacks of other items report 0, and for this item a missing power key also reads as 0.
        if (itemStack.method_7909() != this) return 0;
        class_2487 nbtCompound = itemStack.method_7948();
        return nbtCompound.method_10550("power");
    }
}
