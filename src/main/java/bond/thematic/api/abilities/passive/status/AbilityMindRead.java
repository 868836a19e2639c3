/*
 * Lets a wearer read a struck player's abilities that are still cooling down, and that player's
 * health, and then shows them on the HUD. On the server, each PlayerDamageCallback checks the
 * attacker. The attacker must be a living entity whose item in the field_6174 equipment slot is a
 * ThematicArmor with this ability. For such an attacker, the callback builds a compound holding an
 * abilities string list and a health float and stores it under mindRead in that attacker's stack.
 * On the client, the HUD callback reads mindRead from the armor stack it receives and draws a
 * heading plus one line per stored entry.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2561;

public class AbilityMindRead extends ThematicAbility {

    public AbilityMindRead(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    @Override
    public void serverEvents() {
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            // Skips the client-side world, so the snapshot is only built and written on the
            // server.
            if (!player.method_37908().method_8608()) {
                class_2487 mindRead = new class_2487();
                class_1297 sourceEntity = source.method_5529();
                if (sourceEntity instanceof class_1309) {
                    class_1309 attacker = (class_1309) sourceEntity;
                    // The attacker's item in this slot decides everything: attackers whose item
                    // there is not a ThematicArmor, or whose armor lacks this ability, leave no
                    // snapshot.
                    class_1792 attackerItem = attacker.method_6118(class_1304.field_6174).method_7909();
                    if (attackerItem instanceof ThematicArmor
                            && ((ThematicArmor) attackerItem).getAbilities().contains(this)) {

                        // Cooldowns and toggle flags are read from the victim's own stack in the
                        // same slot, while the list of abilities comes from the armor passed to
                        // the callback.
                        class_1799 armorItem = player.method_6118(class_1304.field_6174);

                        List<ThematicAbility> abilities = new ArrayList<>(armor.getAbilities());
                        class_2499 abilitiesTruncated = new class_2499();
                        for (ThematicAbility ability : abilities) {
                            // A null entry ends the whole scan, so any abilities listed after it
                            // are never reported.
                            if (ability != null) {
                                // Passive and invisible abilities are never reported.
                                if (!ability.getType().equals(AbilityType.PASSIVE) && ability.isVisible()) {
                                    String abilityString;
                                    // Toggle entries get a .active or .inactive suffix from the
                                    // boolean stored under the ability id plus IsActive. For
                                    // example, id dash with dashIsActive true gives dash.active. A
                                    // non-empty options name takes the id's place as the key.
                                    if (ability.getType().equals(AbilityType.TOGGLE)) {

                                        if (ability.options().name() != null && !ability.options().name().isEmpty()) {
                                            boolean isActive = armorItem.method_7969().method_10577(ability.getId() + "IsActive");
                                            abilityString = ability.options().name() + "." + (isActive ? "active" : "inactive");
                                        } else {
                                            boolean isActive = armorItem.method_7969().method_10577(ability.getId() + "IsActive");
                                            abilityString = ability.getId() + "." + (isActive ? "active" : "inactive");
                                        }
                                    } else {
                                        if (ability.options().name() != null && !ability.options().name().isEmpty()) {
                                            abilityString = ability.options().name();
                                        } else {
                                            abilityString = ability.getId();
                                        }
                                    }

                                    // The key is resolved to translated text here on the server,
                                    // so the stored string is already readable.
                                    abilityString = class_2561.method_43471(abilityString).getString();

                                    // Only abilities still on cooldown are added, shown with the
                                    // remaining count divided by 20 in integer division. A
                                    // cooldown of 130 becomes (6), and ready abilities are left
                                    // out.
                                    if (ability.getCooldown(armorItem) > 0) {
                                        abilityString += " (" + ability.getCooldown(armorItem) / 20 + ")";
                                        abilitiesTruncated.add(class_2519.method_23256(abilityString));
                                    }
                                }
                            } else break;
                        }

                        mindRead.method_10566("abilities", abilitiesTruncated);
                        mindRead.method_10548("health", player.method_6032());
                        // method_7948 creates the attacker's stack NBT if needed, and each
                        // qualifying hit replaces the previous snapshot.
                        attacker.method_6118(class_1304.field_6174).method_7948().method_10566("mindRead", mindRead);
                    }
                }
            }
        });
    }

    @Override
    public void localEvents() {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {

            // Drawn only when the worn armor has this ability, using the mindRead data on the
            // armorStack handed to the callback.
            if (armor.getAbilities().contains(this)) {
                int offset = 0;
                class_2487 armorCompound = armorStack.method_7948();
                // A missing mindRead key gives an empty compound, and its empty list draws only
                // the heading.
                class_2487 mindRead = armorCompound.method_10562("mindRead");
                // Text sits at 90% of the scaled width. The heading is at y 0, and entries start
                // at y 25 and step down 10 per line.
                context.method_25303(textRenderer, "Ultimates", (int) (scaledWidth * 0.9), offset, 0xFFFFFF);
                // 8 is the NBT string element type
                for (class_2520 string : mindRead.method_10554("abilities", 8)) {
                    context.method_25303(textRenderer, string.method_10714(), (int) (scaledWidth * 0.9), offset + 25, 0xFFFFFF);
                    offset += 10;
                }
            }

        });
    }
}
