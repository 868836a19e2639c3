/*
 * Server-side aim lock for bow users. press, when no cooldown is left, calls setActive with 120
 * and the active flag. While the ability is active and a ThematicBowItem is in the main hand, tick
 * turns the player toward the target that selectTarget returns. Once getCooldown for this id
 * reaches zero while active, tick switches the ability off and stores cooldown() scaled by the
 * player's utility.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_3222;

public class AbilityDeadlyAim extends ThematicAbility {

    private final Random random = new Random();

    public AbilityDeadlyAim(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Runs only on the server and only with no cooldown left; the cast to class_3222 relies on
        // that server-side player.
        if (!playerEntity.method_37908().field_9236 && getCooldown(armorStack) <= 0) setActive((class_3222) playerEntity, armorStack, getId(),120, true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity.method_37908().field_9236) return;

        // Without a ThematicBowItem in the main hand the tick returns before decrementCooldown, so
        // the countdown pauses while no bow is held.
        if (!(playerEntity.method_6047().method_7909() instanceof ThematicBowItem)) return;

        if (getCooldown(armorStack, getId()) <= 0 && isActive(playerEntity, getId())) {
            // Example: with cooldown() at 20 and a utility of 1.5, (int) 30 is stored. The return
            // skips targeting and the decrement on this tick.
            setActive((class_3222) playerEntity, armorStack, getId(),  (int) (cooldown() * ThematicHelper.getUtility(playerEntity)),false);
            return;
        }

        if (isActive(playerEntity, getId())) {

            // A null result just skips the view turn; the cooldown still counts down below.
            class_1309 target = selectTarget(playerEntity, 16, 8, 16, true);

            if (target != null) {
                // Turn the player's view toward the target while the ability is active
                playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538().method_1031(0, 1.25, 0));
            }
        }

        decrementCooldown(armorStack);
    }

    @Override
    public int cooldown() {
        // Base value that tick multiplies by the player's utility when the active phase ends.
        return 20;
    }
}
