/*
 * Implements a held parry whose length in ticks is stored under buzzer_parry. Each tick with the
 * cooldown at zero or below and the slot field_6173 empty, holding the ability marks it active and
 * adds one to the count, while releasing it marks it inactive and zeroes the count. The damage
 * callback answers a living attacker after three or more held ticks with MOTION, FLASHED and STUN
 * effects, 20 damage, a reset count, deactivation and ELECTRIC particle packets.
 */
package bond.thematic.api.abilities.utility.parry;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class AbilityBuzzerParry extends ThematicAbility {
    public AbilityBuzzerParry(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void localEvents() {

    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            if (player.method_37908().method_8608()) return;
            if (source.method_5526() instanceof class_1676) return;
            class_1297 sourceEntity = source.method_5529();
            // With the ability held, the count reaches 3 on the third tick, and a hit arriving
            // from then on triggers the parry. A hit on the first or second held tick does nothing
            // here.
            if (sourceEntity instanceof class_1309 attacker) {
                // Parry only counts once the ability has been held for a few ticks
                if (ThematicAbility.isHeldDown(armorStack, getId()) && getInteger(armorStack, "buzzer_parry") >= 3) {
                    attacker.method_6092(new class_1293(EffectRegistry.MOTION, 20, 1, false, false));
                    attacker.method_6092(new class_1293(EffectRegistry.FLASHED, 30, 1, false, false));
                    attacker.method_6092(new class_1293(EffectRegistry.STUN, 56, 1, false, false));
                    attacker.method_5643(player.method_48923().method_48802(player), 20.0F);
                    storeInteger(armorStack, "buzzer_parry", 0);
                    // The integer passed is the utility value times 13, truncated: a utility of
                    // 1.5 gives 19, from 19.5. Because the count was zeroed just before, a second
                    // parry needs three more held ticks.
                    setActive((class_3222) player, armorStack, getId(), (int) (ThematicHelper.getUtility(player) * 13.0), false);
                    GadgetUtil.applyCircle(source.method_5510(), 1).forEach(block -> {
                        class_2540 buf = PacketByteBufs.create();
                        // Each particle is placed one block above its circle block, while the
                        // tracking players are looked up by the unlifted block.
                        buf.method_10807(new class_2338(block.method_10263(), block.method_10264() + 1, block.method_10260()));
                        buf.method_10814("ELECTRIC");
                        for (class_3222 trackingPlayer : PlayerLookup.tracking((class_3218) player.method_37908(), block)) {
                            ServerPlayNetworking.send(trackingPlayer, JL1.PARTICLE, buf);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (getCooldown(armorStack) > 0) return;
        if (playerEntity.method_37908().field_9236) return;
        // An item in this slot deactivates the ability but leaves buzzer_parry unchanged, so the
        // count carries on from its old value once the slot is empty again.
        if (!playerEntity.method_6118(class_1304.field_6173).method_7960()) {
            ThematicAbility.setActive((class_3222) playerEntity, armorStack, getId(), 0, false);
            return;
        }
        if (ThematicAbility.isHeldDown(armorStack, getId())) {
            playerEntity.method_6092(new class_1293(EffectRegistry.MOTION, 1, 1, false, false));
            ThematicAbility.setActive((class_3222) playerEntity, armorStack, getId(), 0, true);
            storeInteger(armorStack, "buzzer_parry", getInteger(armorStack, "buzzer_parry") + 1);
        } else {
            ThematicAbility.setActive((class_3222) playerEntity, armorStack, getId(), 0, false);
            storeInteger(armorStack, "buzzer_parry", 0);
        }
    }
}
