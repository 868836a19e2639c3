/*
 * Press marks the ability active for 200 ticks and spawns an EntityLaughingGas at the player's
 * method_19538 position; tick hands the timing to temporarilyActive.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.EntityLaughingGas;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AbilityLaughingGas extends ThematicAbility {
    public AbilityLaughingGas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    // Release a gas cloud at the player; it lasts while the ability stays active
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // 200 ticks is ten seconds at twenty ticks a second, the rate other abilities use when
        // they multiply seconds by 20.
        setActive((class_3222) playerEntity, armorStack, getId(), 200, true);

        EntityLaughingGas gas = new EntityLaughingGas(playerEntity.method_37908(), playerEntity);
        gas.method_33574(playerEntity.method_19538());
        playerEntity.method_37908().method_8649(gas);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        temporarilyActive(playerEntity, armorStack, this);
    }
}
