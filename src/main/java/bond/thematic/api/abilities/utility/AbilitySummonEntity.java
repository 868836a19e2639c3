/*
 * On a press with the cooldown at zero or below, restarts the cooldown and spawns one entity of
 * the type from options.entity() at the player's position and rotation.
 */
package bond.thematic.api.abilities.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

public class AbilitySummonEntity extends ThematicAbility {
    public AbilitySummonEntity(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The cooldown is set before the world check, so it is set on both sides, while the entity
        // is only created when method_8608 returns false.
        if (getCooldown(armorStack) <= 0) {
            setCooldown(armorStack, cooldown());
            Thematic.LOGGER.info(class_7923.field_41177.method_39673().toString());
            if (!playerEntity.method_37908().method_8608()) {
                class_1297 entity = options.entity().method_5883(playerEntity.method_37908());
                entity.method_5641(playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), playerEntity.method_36454(), playerEntity.method_36455());
                playerEntity.method_37908().method_8649(entity);
            }
        }
    }
}
