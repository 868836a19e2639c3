/*
 * Extends item stacks so Thematic armor and equippable items get custom behaviour on the logical
 * server. Reading or creating a stack's NBT, using it on a block, using it in the air, and ticking
 * it in an inventory all forward to `IEquippable.inventoryTick`. The maximum damage of a
 * `ThematicArmor` piece comes from its suit tier. Server-side tooltips for armor are rebuilt from
 * NBT values. On the first server tick of an armor stack without an `ArmorUUID` tag, the stack's
 * NBT is filled in and the stack is sent on the `Constants.ATTRIBUTE` channel.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.item.IEquippable;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Constants;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import mod.azure.azurelib.common.api.common.animatable.GeoItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    private static final class_2583 LORE_STYLE = class_2583.field_24360.method_10977(class_124.field_1064).method_10978(true);
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    /**
     * These shadows bind to the target stack's own fields and methods, so each handler reads the
     * item, NBT, name and rarity of the stack it is injected into rather than of some other copy.
     */
    @Shadow @Final @Deprecated private class_1792 field_8038;
    @Shadow public abstract Multimap<class_1320, class_1322> method_7926(class_1304 equipmentSlot);

    @Shadow public abstract @Nullable class_1297 method_27319();

    @Shadow public abstract class_1792 method_7909();

    @Shadow public abstract boolean method_7963();

    @Shadow private @Nullable class_2487 field_8040;

    @Shadow public abstract boolean method_7938();

    @Shadow public abstract class_2561 method_7964();

    @Shadow public abstract class_1814 method_7932();

    @Shadow public abstract boolean method_7986();

    @Shadow public abstract boolean method_7985();

    @Shadow public abstract int method_7919();

    @Shadow public abstract void method_7974(int amount);

    @Shadow public abstract int method_7936();


    /**
     * Runs at the head of getOrCreateNbt, so every NBT access on an equippable stack also ticks
     * the equippable with the stack's holder entity, which may be null. `inventoryTick` below
     * calls `getOrCreateNbt` itself, so it re-enters this hook.
     */
    @Inject(at = @At("HEAD"), method = "getOrCreateNbt")
    private void tickEquippableOnNbtAccess(CallbackInfoReturnable<class_2487> cir) {
        if(method_7909() instanceof IEquippable equippable) {
            equippable.inventoryTick(this.method_27319());
        }
    }

    /**
     * Replaces the vanilla value only for `ThematicArmor`; other items fall through to the normal
     * maximum damage. For example, a suit of tier 3 gets 3 * 100 = 300 durability.
     */
    @Inject(at = @At("HEAD"), method = "getMaxDamage", cancellable = true)
    public void overrideMaxDamage(CallbackInfoReturnable<Integer> cir){
        class_1792 item = this.method_7909();
        if(item instanceof ThematicArmor thematicArmor){
            cir.setReturnValue(thematicArmor.getSuitTier() * 100);
        }
    }

    /**
     * Builds the whole armor tooltip and cancels the vanilla one. Non-armor items keep the vanilla
     * tooltip.
     */
    @Inject(at = @At("HEAD"), method = "getTooltip",cancellable = true)
    public void getTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        // A null player or a client world leaves the tooltip to the client mixin, so this version
        // only runs for server-side calls.
        if(player == null || player.method_37908().field_9236) {
            return;
        }
        if(this.method_7909() instanceof ThematicArmor tArmor) {
            class_1799 itemStack = (class_1799) (Object) this;
            List<class_2561> list = Lists.newArrayList();
            class_5250 mutableText = class_2561.method_43473();
            // The name starts as the stack's display name coloured by its rarity, and is made
            // italic when the stack has a custom name.
            mutableText.method_10852(this.method_7964()).method_27692(this.method_7932().field_8908);
            if (this.method_7938()) mutableText.method_27692(class_124.field_1056);
            list.add(mutableText);

            if (tArmor.isShiny(itemStack)) {
                list.add(class_2561.method_43471("item.thematic.shiny").method_27692(class_124.field_1065).method_27692(class_124.field_1067));
            }

            // Alternate suits show the name of their main armor where ordinary suits show their
            // collection text.
            if (this.method_7909() instanceof ThematicArmorAlt suitAlt) {
                list.add(suitAlt.getMainArmor().method_7848());
            } else {
                list.add(tArmor.getCollection());
            }

            class_124 tierFormatting = class_124.field_1068;

            // Tier 1 is shown as the word STARTER; any other tier is shown as "Tier: N" with the
            // number in a separate colour.
            if(tArmor.getSuitTier() == 1) {
                list.add(class_2561.method_30163(class_124.field_1065 + "STARTER"));
            } else {
                list.add(class_2561.method_30163(class_124.field_1080 + "Tier: " + tierFormatting + tArmor.getSuitTier()));
            }
            // With NBT present, the ability and stat lines come from `ThematicHelper`, wrapped in
            // blank spacer lines. Without NBT, only the visible ability IDs are listed.
            if (this.field_8040 != null && method_7985()) {
                list.add(class_2561.method_30163(" "));
                ThematicHelper.abilityDisplay(tArmor, itemStack, list);
                ThematicHelper.statDisplay(player, tArmor, itemStack, list);
                list.add(class_2561.method_30163(" "));

                // The `IV` integer picks a rarity label: values 1 to 6 each add one bold line, and
                // any other value, including a missing key that reads as 0, adds nothing.
                int iv = field_8040.method_10550("IV");
                switch (iv) {
                    case 1 -> {
                        list.add(class_2561.method_30163(class_124.field_1068 + "COMMON").method_27661().method_27692(class_124.field_1067));
                    }
                    case 2 -> {
                        list.add(class_2561.method_30163(class_124.field_1060 + "UNCOMMON").method_27661().method_27692(class_124.field_1067));
                    }
                    case 3 -> {
                        list.add(class_2561.method_30163(class_124.field_1078 + "RARE").method_27661().method_27692(class_124.field_1067));
                    }
                    case 4 -> {
                        list.add(class_2561.method_30163(class_124.field_1076 + "EPIC").method_27661().method_27692(class_124.field_1067));
                    }
                    case 5 -> {
                        list.add(class_2561.method_30163(class_124.field_1065 + "LEGENDARY").method_27661().method_27692(class_124.field_1067));
                    }
                    case 6 -> {
                        list.add(class_2561.method_30163(class_124.field_1064 + "UNKNOWN").method_27661().method_27692(class_124.field_1064).method_27692(class_124.field_1067));
                    }
                }

                // In the advanced tooltip context, the item's registry ID is appended, along with
                // the count of top-level NBT keys.
                if (context.method_8035()) {
                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(this.method_7909()).toString()).method_27692(class_124.field_1063));
                    if (this.method_7985()) {
                        list.add(class_2561.method_43469("item.nbt_tags", this.field_8040.method_10541().size()).method_27692(class_124.field_1063));
                    }
                }
            } else {
                // Null entries in the ability list are skipped. Abilities that are not visible are
                // looked up but never added.
                for(ThematicAbility ability : tArmor.getAbilities()){
                    if(ability == null) continue;
                    class_5250 abilityString = class_2561.method_43471(ability.getId());
                    if(ability.isVisible()){
                        list.add(abilityString.method_27692(class_124.field_1080));
                    }
                }
            }
            // Setting the return value cancels the target method, so this list fully replaces the
            // vanilla tooltip.
            cir.setReturnValue(list);
        }
    }

    /**
     * Ticks the equippable with the context's player, which is passed on as is even when absent.
     * The vanilla `useOnBlock` logic still runs because nothing is cancelled.
     */
    @Inject( method = "useOnBlock",at = @At("HEAD"), cancellable = true )
    public void useOnBlock(class_1838 context, CallbackInfoReturnable<class_1269> cir){
        if(this.method_7909() instanceof IEquippable equippable) {
            equippable.inventoryTick(context.method_8036());
        }
    }

    /**
     * Same forwarding for use in the air, with the using player; vanilla use continues afterwards.
     */
    @Inject( method = "use",at = @At("HEAD"), cancellable = true )
    public void use(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir){
        if(this.method_7909() instanceof IEquippable equippable) {
            equippable.inventoryTick(user);
        }
    }

    /**
     * Every inventory tick forwards to the equippable. Armor stacks are also initialised once on
     * the server.
     */
    @Inject( method = "inventoryTick",at = @At("HEAD"), cancellable = true )
    public void inventoryTick(class_1937 world, class_1297 entity, int slot, boolean selected, CallbackInfo ci){
        if(this.method_7909() instanceof IEquippable equippable) {
           equippable.inventoryTick(entity);
        }
        if(this.method_7909() instanceof ThematicArmor) {
            class_1799 stack = (class_1799) (Object) this;
            // Initialisation needs the server world, which the cast to `class_3218` on the
            // `GeoItem` line depends on. Client ticks skip the whole block.
            if (!world.field_9236 && stack.method_7909() instanceof ThematicArmor armor) {
                // The missing `ArmorUUID` tag marks a stack as uninitialised. If the NBT from
                // `getArmorNBT` lacks that key, this block repeats on every tick.
                if (!stack.method_7948().method_10545("ArmorUUID")) {
                    // The NBT is replaced first, and the holder's UUID and the world time are
                    // written afterwards, so those two tags survive the replacement.
                    stack.method_7980(armor.getArmorNBT(stack));
                    stack.method_7948().method_25927("PlayerUUID", entity.method_5667());
                    stack.method_7948().method_10544("Time", world.method_8510());
                    // `GeoItem.getOrAssignId` gives the stack an AzureLib animation ID, as part of
                    // the same one-time setup.
                    GeoItem.getOrAssignId(stack, (class_3218) world);
                    // The packet carries the stack and then its NBT. The receiver on the
                    // `Constants.ATTRIBUTE` channel must read them in that order.
                    class_2540 buffer = PacketByteBufs.create();
                    buffer.method_10793(stack);
                    buffer.method_10794(stack.method_7969());
                    if(entity instanceof class_3222 player) {
                        ServerPlayNetworking.send(player, Constants.ATTRIBUTE, buffer);
                    }
                    // The packet goes to the holder when it is a server player, and also to every
                    // player tracking the holder.
                    for (class_3222 player : PlayerLookup.tracking(entity)) {
                        if (player != null) {
                            ServerPlayNetworking.send(player, Constants.ATTRIBUTE, buffer);
                        }
                    }
                }
            }
        }
    }
}
