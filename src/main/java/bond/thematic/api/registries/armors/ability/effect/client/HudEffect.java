/*
 * Adds three listeners to RenderInGameHudCallback.EVENT that lay out vertical item columns near
 * the right edge of the screen: utility-belt gadgets, quiver arrows and, while a gun is held,
 * ammo. Each listener returns early if the player lacks its ability. If the matching inventory is
 * empty, it sends a request packet and draws nothing that call. Otherwise it lays out the slots
 * centred on the screen's vertical middle and places a cursor at an index stored on the armor
 * stack. The arrow column moves 20 pixels left when the utility belt is present, and the ammo
 * column moves another 20 per extra ability, so the columns sit side by side.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.utility.select.AbilityMarksman;
import bond.thematic.api.abilities.utility.select.AbilityQuiver;
import bond.thematic.api.abilities.utility.select.AbilityUtilityBelt;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.ammo.Ammo;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ItemAmmo;
import bond.thematic.api.registries.item.ItemGun;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.inventory.QuiverInventory;
import bond.thematic.mod.inventory.UtilityGadgetInventory;

import java.util.ArrayList;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

/**
 * Holds no state. Every call to a register method adds one more listener, so calling one twice
 * would lay out its column twice per callback.
 */
public class HudEffect {

    // Register to RenderInGameHudCallback: Utility Belt
    public static void registerHudUtilityBelt() {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            UtilityGadgetInventory gadgetInventory = player.getGadgetInventory();

            // The gadget inventory is read before this check, but nothing is laid out or requested
            // unless the ability is present.
            if (!AbilityUtilityBelt.hasAbility(player, "utility_belt")) { return; }

            if (gadgetInventory.getGadgets().size() == 0) {
                // The request carries an empty buffer. Because it returns straight after, a packet
                // goes out on every callback until the gadget list is filled.
                ClientPlayNetworking.send(JL1.CHECK_GADGET, new class_2540(PacketByteBufs.create()));
                return;
            }

            // The column's x sits at 96% of the width: with scaledWidth 400 it is 400 - 16 = 384.
            int width = (int)(scaledWidth - scaledWidth*0.04);

            for (int i=0; i < gadgetInventory.getGadgets().size(); i++) {
                // Slot i is shown only if the ability passes the check for level i + 1, and the
                // loop stops at the first failure, so later slots stay hidden.
                if(!ThematicAbility.hasAbility(player, "utility_belt", i + 1)) {break; }
                // The column is centred on the list's full size, not the unlocked count: 4 gadgets
                // with scaledHeight 240 give y = 120 - 32 + i*16, that is 88, 104, 120 and 136.
                int y = (scaledHeight/2) - (gadgetInventory.getGadgets().size() * 16)/2 + i * 16;
                
                class_1799 gadgetItem = gadgetInventory.getGadgets().get(i);
                context.method_51427(gadgetItem, width, y);
                context.method_51431(textRenderer, gadgetItem, width, y);
            }

            int selected = ThematicAbility.getInteger(armorStack, "current_gadget");
            // Uses the same centring as the slots plus 1, so with 4 gadgets, height 240 and
            // current_gadget 2 the cursor lands at y = 121.
            int selectedY = (scaledHeight/2) - (gadgetInventory.getGadgets().size() * 16)/2 + selected * 16 + 1;

            // The 0.0409 factor puts the cursor one pixel left of the slots: with width 400 it
            // lands at 383 against 384.
            context.method_51423(player, new class_1799(Base.CURSOR), (int)(scaledWidth - scaledWidth*0.0409), selectedY,0);
            context.method_51431(textRenderer, new class_1799(Base.CURSOR), (int)(scaledWidth - scaledWidth*0.0409), selectedY);
        });
    }

    // Register to RenderInGameHudCallback: Arrows
    public static void registerArrowHud() {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            QuiverInventory quiverInventory = player.getQuiverInventory();

            if (!AbilityQuiver.hasAbility(player, "quiver")) { return; }

            // Same request-and-skip step as the gadget column, sent on Base.CHECK_ARROW for an
            // empty arrow list.
            if (quiverInventory.getArrows().size() == 0) {
                ClientPlayNetworking.send(Base.CHECK_ARROW, new class_2540(PacketByteBufs.create()));
                return;
            }

            int width = (int)(scaledWidth - scaledWidth*0.04);
            int slotWidth = (int)(scaledWidth - scaledWidth*0.0409);

            // Moves both the slot and cursor x 20 pixels left so this column sits beside the
            // utility belt column.
            if (AbilityUtilityBelt.hasAbility(player, "utility_belt")) {
                width -= 20;
                slotWidth -= 20;
            }

            for (int i=0; i < quiverInventory.getArrows().size(); i++) {
                // Arrow slots are gated per level in the same way, with "quiver" at level i + 1.
                if (!ThematicAbility.hasAbility(player, "quiver", i + 1)) { break; }
                int y = (scaledHeight/2) - (quiverInventory.getArrows().size() * 16)/2 + i * 16;

                class_1799 arrowItem = quiverInventory.getArrows().get(i);
                context.method_51427(arrowItem, width, y);
                context.method_51431(textRenderer, arrowItem, width, y);
            }

            int selected = ThematicAbility.getInteger(armorStack, "current_arrow");
            int selectedY = (scaledHeight/2) - (quiverInventory.getArrows().size() * 16)/2 + selected * 16 + 1;

            context.method_51423(player, new class_1799(Base.CURSOR), slotWidth, selectedY,0);
            context.method_51431(textRenderer, new class_1799(Base.CURSOR), slotWidth, selectedY);
        });
    }

    // Register to RenderInGameHudCallback: Ammo
    public static void registerAmmoHud() {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            // Nothing runs unless the item from method_6118(class_1304.field_6173) is an ItemGun.
            // That gun is also bound as blueprint for its mag size.
            class_1792 heldItem = player.method_6118(class_1304.field_6173).method_7909();

            if (heldItem instanceof ItemGun blueprint) {
                class_1799 gunStack = player.method_6118(class_1304.field_6173);

                ArrayList<class_1799> ammo = player.getAmmoInventory().ammo;

                if (!AbilityMarksman.hasAbility(player, "marksman")) { return; }

                // An empty ammo list triggers a Base.CHECK_AMMO request and skips this call. The
                // marksman check comes first, so players without it send nothing.
                if (ammo.size() == 0) {
                    ClientPlayNetworking.send(Base.CHECK_AMMO, new class_2540(PacketByteBufs.create()));
                    return;
                }

                int width = (int)(scaledWidth - scaledWidth*0.04);
                int slotWidth = (int)(scaledWidth - scaledWidth*0.0409);

                // The two 20-pixel shifts add up: with both checks true the ammo column sits 40
                // pixels left of the base x.
                if (AbilityUtilityBelt.hasAbility(player, "utility_belt")) {
                    width -= 20;
                    slotWidth -= 20;
                }

                if (AbilityUtilityBelt.hasAbility(player, "quiver")) {
                    width -= 20;
                    slotWidth -= 20;
                }

                for (int i=0; i < ammo.size(); i++) {
                    if (!ThematicAbility.hasAbility(player, "marksman", i + 1)) { break; }
                    int y = (scaledHeight/2) - (ammo.size() * 16)/2 + i * 16;

                    class_1792 ammoItem = ammo.get(i).method_7909();
                    if (ammoItem instanceof ItemAmmo ammoBlueprint) {
                        Ammo ammoType = ammoBlueprint.getAmmo();
                        // Entries that aren't ItemAmmo, or have no type or icon, are skipped
                        // without drawing. Their row is still reserved, because y comes from i.
                        if (ammoType == null || ammoType.ammo_icon() == null) {
                            continue;
                        }

                        class_1799 ammoIcon = ammoType.ammo_icon();


                        // The shown count is the gun's mag size scaled by the ammo type: a mag
                        // size of 30 with multiplier 1.5 gives 45, with the fraction cut off.
                        int magCount = (int)(blueprint.getMagSize() * ammoType.mag_multiplier());
                        int currentMag = ThematicAbility.getInteger(gunStack, "SelectedMag");

                        // For the row matching the gun's SelectedMag, the count is replaced by the
                        // gun's stored Clip value.
                        if (i == currentMag) {
                            magCount = ThematicAbility.getInteger(gunStack, "Clip");
                        }

                        // A count of 0 is passed to method_7939 as 1. The selected row still
                        // prints 0 because its text comes from magCount, not the stack.
                        if (magCount == 0) {
                            ammoIcon.method_7939(1);
                        } else {
                            ammoIcon.method_7939(magCount);
                        }


                        // This is a reference comparison. The row is skipped only when ammoIcon is
                        // that very class_1799.field_8037 instance.
                        if (ammoIcon != class_1799.field_8037) {
                            context.method_51423(player, ammoIcon, width, y, 0);

                            // if ammo is selected draw mag capacity
                            if (i == currentMag) {
                                // show ClipText: mag capacity
                                context.method_51448().method_22903();
                                // An empty string is passed where the other branch passes the
                                // count, so the selected row's number comes only from the text
                                // drawn below.
                                context.method_51432(textRenderer, ammoIcon, width, y, "");


                                // Shifts by 200 on the third axis between the method_22903 and
                                // method_22909 calls, so the shift affects only this text.
                                context.method_51448().method_46416(0, 0, 200);

                                String displayText = "" + magCount;

                                // Right-aligns the number in the 16-pixel slot: if "45" measures
                                // 12 wide, textX = width + 17 - 12 = width + 5, and textY = y + 9.
                                int textX = width + 19 - 2 - textRenderer.method_1727(displayText);
                                int textY = y + 6 + 3;

                                int color = class_124.field_1061.method_532();

                                // Draw the text
                                context.method_51433(textRenderer, displayText, textX, textY, color, true);
                                context.method_51448().method_22909();
                            } else {
                                // show ammo count
                                context.method_51432(textRenderer, ammoIcon, width, y, ammoIcon.method_7947() + "");
                            }
                        }

                    }
                }

                // The cursor index comes from current_ammo on the armor stack, while the clip row
                // uses SelectedMag on the gun, so the two can point at different rows.
                int selected = ThematicAbility.getInteger(armorStack, "current_ammo");
                int selectedY = (scaledHeight/2) - (ammo.size() * 16)/2 + selected * 16 + 1;

                context.method_51423(player, new class_1799(Base.CURSOR), slotWidth, selectedY,0);
                context.method_51431(textRenderer, new class_1799(Base.CURSOR), slotWidth, selectedY);
            }
        });
    }

}
