/*
 * Fire arrow. A block or entity hit sets each target within radius 3 on fire for 2 seconds, as
 * long as the arrow's living owner passes canHit for that target. For each block in a radius-3
 * circle, it adds a flame particle one block above and sends a FLAME packet to the players
 * tracking that block. A miss returns at once; every other result ends by removing the projectile.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Fire extends ThematicArrow {


    public Fire(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (hitResult.method_17783().equals(class_239.class_240.field_1333)) return;

        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {

            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {

                // The owner comes from the arrow field; if it is not a living entity, nobody is
                // set alight.
                class_1297 attacker = arrow.method_24921();
                if (attacker instanceof class_1309 living) {
                    // canHit decides per target, so targets the owner may not hit are skipped.
                    if (ThematicAbility.canHit(living, target)) {
                        target.method_5639(2);
                    }
                }
            });

            GadgetUtil.applyCircle(hitResult.method_17784(), 3).forEach(block -> {
                // The flame particle sits one block above the circle block and rises with velocity
                // 1.
                entity.method_37908().method_8406(class_2398.field_11240, block.method_10263(), block.method_10264() + 1, block.method_10260(), 0, 1, 0);

                class_2540 buf = PacketByteBufs.create();
                buf.method_10807(new class_2338(block.method_10263(), block.method_10264() + 1, block.method_10260()));
                buf.method_10814("FLAME");

                // Tracking is looked up at the circle block, while the packet names the position
                // one block up.
                for (class_3222 player : PlayerLookup.tracking((class_3218) entity.method_37908(), block)) {
                    ServerPlayNetworking.send(player, JL1.PARTICLE, buf);
                }
            });
        }

        // Also runs for hit types that are neither block nor entity.
        entity.method_31472();
    }

}
