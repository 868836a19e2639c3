/*
 * Ice arrow. On a server-side block or entity hit, it gives FREEZE for 80 ticks at amplifier 1 to
 * each target within radius 3. For each position in a radius-3 circle, it sends a FREEZE particle
 * packet to the players tracking that spot. When the projectile is a ThematicThrowableEntity
 * thrown by a player, it may also place an icy block there with a random layer count. A miss
 * returns without removing the projectile; every other hit type ends in its removal.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.block.decoration.BlockIcy;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_239;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Cryonic extends ThematicArrow {


    public Cryonic(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (entity.method_37908().field_9236) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1333)) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {

            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {
                // Both trailing flags of class_1293 are false for the freeze effect.
                target.method_6092(new class_1293(EffectRegistry.FREEZE, 80, 1, false, false));
            });

            GadgetUtil.applyCircle(hitResult.method_17784(), 3).forEach(block -> {
                // Each packet carries the block position followed by the FREEZE name.
                class_2540 buf = PacketByteBufs.create();

                buf.method_10807(block);
                buf.method_10814("FREEZE");

                // Only players tracking that block position receive the packet.
                for (class_3222 player : PlayerLookup.tracking((class_3218) entity.method_37908(), block)) {
                    ServerPlayNetworking.send(player, JL1.PARTICLE, buf);
                }

                if (entity instanceof ThematicThrowableEntity throwableEntity) {

                    // Ice placement needs a player thrower, because that player's placement
                    // permission is checked with the arrow's item stack.
                    class_1297 thrower = throwableEntity.method_24921();
                    if (thrower instanceof class_1657 player) {
                        // Only place ice in empty spaces that rest on a solid block
                        if (entity.method_37908().method_8320(block).method_26204() == class_2246.field_10124
                                && entity.method_37908().method_8320(block.method_10087(1)).method_26204() != class_2246.field_10124
                                && player.method_7343(block, player.method_5735(), getItem().method_7854()))
                        {
                            // Places the default state, then reads it back so the layer property
                            // is only set if the block really became ICY_BLOCK.
                            entity.method_37908().method_8501(block, BlockRegistry.ICY_BLOCK.method_9564());

                            class_2680 blockState = entity.method_37908().method_8320(block);
                            if (blockState.method_26204() == BlockRegistry.ICY_BLOCK) {
                                // random.nextInt(4) + 1 yields 1 to 4 layers.
                                entity.method_37908().method_8501(block, blockState.method_11657(BlockIcy.LAYERS, random.nextInt(4) + 1));
                            }
                        }
                    }
                }

            });
        }

        // Reached by every server-side non-miss result, including hit types the branch above
        // skips.
        entity.method_31472();
    }

}
