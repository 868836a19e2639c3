package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AbilityDoubleArrow extends ThematicAbility {
    public AbilityDoubleArrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    // Active for the options' duration (seconds): meanwhile the bow fires one more arrow; then it cools down
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // Server side only, which keeps the server-player cast valid; duration is in seconds, so 5
        // gives 100 ticks.
        if (!playerEntity.method_37908().field_9236 && getCooldown(armorStack) <= 0) setActive((class_3222) playerEntity, armorStack, getId(), options().duration() * 20, true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Replaces ThematicAbility.tick entirely; super.tick is not called.
        temporarilyActive(playerEntity, armorStack, this);
    }
}
