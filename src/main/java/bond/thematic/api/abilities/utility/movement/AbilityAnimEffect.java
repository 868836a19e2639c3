/*
 * Plays a server animation as a timed ability. Press keeps it active for the animation's length.
 * Once getCooldown reaches zero while the ability is still active, tick calls setActive again with
 * false and a utility-scaled cooldown.
 */
package bond.thematic.api.abilities.utility.movement;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AbilityAnimEffect extends ThematicAbility {
    public AbilityAnimEffect(String abilityId, AbilityType type, int cooldown) {
        super(abilityId, type, cooldown);
    }

    // Stay active for the server animation's length; the extra tick lets ThematicAbility.tick clear the previous run's anim data
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // Without assets or a server animation there is no length to time by, so press does
        // nothing.
        if (assets() == null || assets().serverAnim() == null) return;
        // A 1.25-second animation gives (int) 25.0 + 1 = 26 ticks.
        setActive((class_3222) playerEntity, armorStack, getId(), (int) (assets().serverAnim().length() * 20.0) + 1, true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (!playerEntity.method_37908().field_9236 && isActive(playerEntity, getId()) && getCooldown(armorStack) <= 0) {
            // A cooldown() of 100 with utility 0.8 gives (int) 80.0 = 80.
            setActive((class_3222) playerEntity, armorStack, getId(), (int) (cooldown() * ThematicHelper.getUtility(playerEntity)), false);
        }
    }
}
