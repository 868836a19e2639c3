/*
 * Fires a smoke bomb on a server-side press. When the stack's cooldown is zero or below, it sets a
 * new cooldown of utility * 14. It then calls CommonUtils.summonAoE three times around the player
 * with the same particle and settings. The three calls carry STUN, BLEED and class_1294.field_5919
 * in turn.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.ThematicHelper;

import mod.azure.azurelib.common.api.common.helper.CommonUtils;

import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

public class AbilityUpgradedSmokeBomb extends ThematicAbility {
    public AbilityUpgradedSmokeBomb(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // The client does nothing; the cooldown is read and written only on the server.
        if (playerEntity.method_37908().field_9236) {
            return;
        }

        if (getCooldown(armorStack) <= 0) {
            // The cooldown is set before the clouds; e.g. a utility of 3 gives 42, with fractions
            // truncated.
            setCooldown(
                    armorStack,
                    (int) (ThematicHelper.getUtility(playerEntity) * 14.0)
            );

            // Each call carries a single effect, so three calls are needed; all arguments except
            // the effect are the same.
            CommonUtils.summonAoE(
                    playerEntity,
                    class_2398.field_17431,
                    0,
                    50,
                    10.5f,
                    true,
                    EffectRegistry.STUN,
                    90
            );

            CommonUtils.summonAoE(
                    playerEntity,
                    class_2398.field_17431,
                    0,
                    50,
                    10.5f,
                    true,
                    EffectRegistry.BLEED,
                    90
            );

            CommonUtils.summonAoE(
                    playerEntity,
                    class_2398.field_17431,
                    0,
                    50,
                    10.5f,
                    true,
                    class_1294.field_5919,
                    90
            );
        }
    }
}
