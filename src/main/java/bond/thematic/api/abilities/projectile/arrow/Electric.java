/*
 * Shock arrow. On a server-side block or entity hit, it spawns a particle at each block in a
 * radius-3 circle. It also sends an ELECTRIC particle packet for the spot one block above to the
 * players tracking that block. Every target within radius 3 except the arrow's owner then gets
 * STUN for 20 ticks and class_1294.field_5909 for 120 ticks. The projectile itself is left in the
 * world.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Electric extends ThematicArrow {


    public Electric(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {

        if (entity.method_37908().field_9236) return;

        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {

            GadgetUtil.applyCircle(hitResult.method_17784(), 3).forEach(block -> {

                // Particle at the block's corner coordinates with an upward velocity of 1.
                entity.method_37908().method_8494(class_2398.field_29644, block.method_10263(), block.method_10264(), block.method_10260(), 0, 1, 0);

                class_2540 buf = PacketByteBufs.create();
                // The packet position is shifted one block up from the circle block, while
                // tracking is still looked up at the original block.
                buf.method_10807(new class_2338(block.method_10263(), block.method_10264() + 1, block.method_10260()));
                buf.method_10814("ELECTRIC");

                for (class_3222 player : PlayerLookup.tracking((class_3218) entity.method_37908(), block)) {
                    ServerPlayNetworking.send(player, JL1.PARTICLE, buf);
                }
            });

            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {
                // The owner is compared by reference through the arrow field, so the shooter is
                // spared.
                if (arrow.method_24921() != target) {
                    target.method_6092(new class_1293(EffectRegistry.STUN, 20, 0));
                    target.method_6092(new class_1293(class_1294.field_5909, 120, 0));
                }
            });
        }
    }

}
