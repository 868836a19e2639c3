/*
 * Spawns an EntityInvisibleJet when the holder presses with no cooldown left and sets a cooldown
 * of 300. Each hit by a class_1657 becomes a new or longer cooldown.
 */
package bond.thematic.api.abilities.utility.vehicle;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.vehicle.EntityInvisibleJet;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AbilityInvisibleJet extends ThematicAbility {

    public AbilityInvisibleJet(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        PlayerDamageCallback.EVENT.register((armor, stack, player, source, damage) -> {
            if (armor != null && ThematicAbility.hasAbility(player, this.getId()) && !player.method_37908().field_9236) {

                class_1297 attacker = source.method_5529();
                // Only damage whose method_5529 is a class_1657 counts.
                if (!(attacker instanceof class_1657)) return;

                int cooldown = this.getCooldown(stack);
                if (cooldown > 0) {
                    // Gains 40 while cooldown + 60 stays at most 400: 100 becomes 140, 350 does
                    // not change.
                    if (cooldown + 60 <= 400)
                        ThematicAbility.setActive((class_3222) player, stack, this.getId(), cooldown + 40, false);
                } else {
                    ThematicAbility.setActive((class_3222) player, stack, this.getId(), 100, false);
                    // This push applies only when a hit starts a fresh cooldown of 100.
                    player.method_18799(player.method_18798().method_1023(0.0, player.method_37908().method_31600(), 0.0));
                }

            }
        });
    }

    @Override
    public void press(class_1657 player, class_1799 stack) {
        if (!player.method_37908().field_9236 && this.getCooldown(stack) <= 0) {
            // The jet gets the same 300 as the arrow plane and bike.
            setActive((class_3222) player, stack, this.getId(), 300, false);
            EntityInvisibleJet.spawn(player);
        }
    }
}
