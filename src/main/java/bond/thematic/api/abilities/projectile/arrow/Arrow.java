/*
 * Arrow whose server-side entity hits have a one-in-ten chance to disarm a struck player. On such
 * a roll, the stack in the player's hand is dropped and that hand is set empty. The parent hit
 * handling then runs and its result is returned.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3966;

public class Arrow extends ThematicArrow {


    public Arrow(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {

        // Client calls return true here and never reach the parent handler.
        if (projectile.method_37908().field_9236) return true;

        // Math.random() > 0.9 passes about 10% of the time, and only player targets qualify.
        if (Math.random() > 0.9 && entityHitResult.method_17782() != null && entityHitResult.method_17782() instanceof class_1657 playerEntity) {

            // A hand matching neither constant leaves heldItem null.
            class_1268 hand = playerEntity.method_6058();

            class_1799 heldItem = null;

            if (hand.equals(class_1268.field_5808)) {
                heldItem = playerEntity.method_6047();
            } else if (hand.equals(class_1268.field_5810)) {
                heldItem = playerEntity.method_6079();
            }

            // Scans inventory slots 35 down to 0. At the first slot where method_7367 returns
            // true, heldItem is shrunk by its own count and the scan stops.
            if (heldItem != null && heldItem != class_1799.field_8037) {
                for (int i = 35; i >= 0; i--) {
                    if (playerEntity.method_31548().method_7367(i, heldItem)) {
                        heldItem.method_7934(heldItem.method_7947());
                        break;
                    }
                }
            }

            // The same heldItem reference is dropped as it stands after any shrink above, then the
            // hand is emptied.
            playerEntity.method_7328(heldItem, false);
            playerEntity.method_6122(hand, class_1799.field_8037);
        }

        return super.onEntityHit(projectile, attacker, entityHitResult);
    }
}
