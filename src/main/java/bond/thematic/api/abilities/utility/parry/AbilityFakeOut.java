/*
 * Sets up a counter window. A press activates the ability with 240. While it is active, a hit from
 * a living attacker moves the player behind the attacker, calls method_23667 for both hands, deals
 * 10 damage plus BLEED with 60 and 4, deactivates the ability with a utility-scaled cooldown, and
 * summons an area effect. tick hands timing to temporarilyActive.
 */
package bond.thematic.api.abilities.utility.parry;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.ThematicHelper;

import mod.azure.azurelib.common.api.common.helper.CommonUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3222;

public class AbilityFakeOut extends ThematicAbility {
    public AbilityFakeOut(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
            PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
                if (!player.method_37908().method_8608()) {
                    class_1297 sourceEntity = source.method_5529();
                    if (sourceEntity instanceof class_1309 attacker && !source.method_48790()) {
                        // A method_6032 value of exactly 0 on either the attacker or the player
                        // ends the handler before any teleport.
                        if(attacker.method_6032() == 0){return;}
                        if(player.method_6032() == 0){return;}
                        if (isActive(player, getId())) {
                            // Teleport behind the attacker, based on its head yaw
                            double angleInRadians = Math.toRadians(attacker.field_6241);
                            double distanceBehind = 2.5;
                            // The player lands at x plus 2.5 times sin(yaw) and z minus 2.5 times
                            // cos(yaw). Head yaw 0 leaves x unchanged and puts the player 2.5
                            // lower on z, and yaw 90 gives 2.5 higher on x with z almost
                            // unchanged.
                            double offsetX = distanceBehind * Math.sin(angleInRadians);
                            double offsetZ = distanceBehind * Math.cos(angleInRadians);
                            player.method_20620(attacker.method_23317() + offsetX,
                            attacker.method_23318(),
                            attacker.method_23321() - offsetZ);
                            if(attacker.method_5671() != null && attacker.method_5671().method_9219() != null) {
                                player.method_5702(attacker.method_5671().method_9219(), attacker.method_19538());
                            }
                            player.method_23667(class_1268.field_5808, true);
                            player.method_23667(class_1268.field_5810, true);
                            if (attacker.method_48923() != null) {
                                attacker.method_5643(attacker.method_48923().method_48815(player, player), 10);
                                attacker.method_6092(new class_1293(EffectRegistry.BLEED, 60, 4));
                            }
                            // cooldown() is 20, so a utility of 1.5 passes 30, and a utility of
                            // 1.33 passes 26 after truncating 26.6.
                            setActive((class_3222) player, armorStack, getId(), (int) (cooldown() * ThematicHelper.getUtility(player)), false);
                            CommonUtils.summonAoE(player, class_2398.field_11216, 1,1, 2, true, class_1294.field_5919, 15);
                        }
                    }
                }
            });
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The press opens the window with 240 and true, and a successful counter calls setActive
        // again with false and the scaled value.
        if (!playerEntity.method_37908().field_9236 && getCooldown(armorStack) <= 0) {
            ThematicAbility.setActive((class_3222) playerEntity, armorStack, getId(),240, true);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // tick does not call super.tick and only passes this ability to temporarilyActive.
        temporarilyActive(playerEntity, armorStack, this);
    }

    @Override
    public int cooldown() {
        return 20;
    }
}
