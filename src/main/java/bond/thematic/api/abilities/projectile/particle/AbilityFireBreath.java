/*
 * Runs a held fire breath each tick. While its key is held, it spawns an EntityFireBreath at the
 * player's method_33571 position and raises the stack's cooldown counter, which also scales each
 * breath's power. When the key is not held, the counter drains at a rate set by the solar or lunar
 * absorption state. A hold is stopped once the counter reaches cooldown(playerEntity), or while
 * super_breath or heat_vision is held.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.EntityFireBreath;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityFireBreath extends ThematicAbility {
    public AbilityFireBreath(String abilityId, AbilityType type, int cooldown) {
        super(abilityId, type, cooldown);
    }

    @Override
    public void tick(
        class_1657 playerEntity,
        class_1799 armorStack,
        boolean tickCooldown
    ) {
        // This check comes before the spawn branch, so a hold stopped here produces no breath on
        // this same tick.
        if (
                getCooldown(armorStack) >= cooldown(playerEntity)
                        || isHeldDown(armorStack, "super_breath")
                        || isHeldDown(armorStack, "heat_vision")
        ) {
            stopHolding(armorStack, getId());
        }

        if (isHeldDown(armorStack, getId())) {
            EntityFireBreath fireBreathEntity = new EntityFireBreath(
                    playerEntity.method_37908(),
                    playerEntity,
                    0.04f * getCooldown(armorStack)
            );
            fireBreathEntity.method_7432(playerEntity);
            fireBreathEntity.method_33574(playerEntity.method_33571());
            fireBreathEntity.method_24919(
                    playerEntity,
                    playerEntity.method_36455(),
                    playerEntity.method_36454(),
                    0f,
                    2.5f,
                    0f
            );

            playerEntity.method_37908().method_8649(fireBreathEntity);

            // Each breath adds 2 with solar active and 1 otherwise; the lunar branch adds the same
            // 1 as the default.
            if (isActive(armorStack, "solar_absorption")) {
                incrementCooldown(armorStack, 2);
            } else if (isActive(armorStack, "lunar_absorption")) {
                incrementCooldown(armorStack, 1);
            } else {
                incrementCooldown(armorStack, 1);
            }
        } else {
            boolean solar = isActive(armorStack, "solar_absorption");
            boolean lunar = isActive(armorStack, "lunar_absorption");

            // Solar or lunar drains even while another ability is held; otherwise draining needs
            // no held ability. Per tick, solar drains 3, lunar 2 and neither 1.
            if (
                    solar
                            || lunar || !ThematicHelper
                            .hasAbilityHeldDown(armorStack)
            ) {
                decrementCooldown(armorStack);

                if (solar) {
                    decrementCooldown(armorStack);
                    decrementCooldown(armorStack);
                } else if (lunar) {
                    decrementCooldown(armorStack);
                }
            }
        }
    }
}
