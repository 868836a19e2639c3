/*
 * Defines a class_1665 projectile that is built with an owning player and a damage value and that
 * removes itself once field_6012 exceeds 70. On each method_5773 call it spawns five field_11240
 * particles when field_9236 is true. On an entity hit, living targets that pass canHit take damage
 * derived from speed and method_7448 and are set burning. On a block hit where field_9236 is
 * false, it removes itself, may ignite the block through ThematicHelper, and sends the hit
 * position over Base.PARTICLE to each player tracking that block.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class EntityFireBreath extends class_1665 {
    public EntityFireBreath(class_1299<? extends EntityFireBreath> entityType, class_1937 world) {
        super(entityType, world, class_1799.field_8037);
    }

    public EntityFireBreath(class_1937 world) {
        this(Base.FIRE_BREATH_ENTITY_TYPE, world);
    }

    /**
     * Owner and damage go to the superclass setters; method_7454 later casts method_24921 to
     * class_1657, so this constructor expects a player owner.
     */
    public EntityFireBreath(class_1937 world, class_1657 playerEntity, float damage) {
        super(Base.FIRE_BREATH_ENTITY_TYPE, world, class_1799.field_8037);
        this.method_7432(playerEntity);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The spawns run only when field_9236 is true: two with random velocity, one at rest, then
        // two more with random velocity.
        if (this.method_37908().field_9236) {
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), getRandomVel(), getRandomVel(), getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), getRandomVel(), getRandomVel(), getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), 0, 0, 0);
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), getRandomVel(), getRandomVel(), getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), getRandomVel(), getRandomVel(), getRandomVel());
        }
        // This lifetime cap applies whether or not the entity has hit anything; method_31472 runs
        // on every call once field_6012 passes 70.
        if(this.field_6012 > 70) {
            this.method_31472();
        }
    }


    /**
     * Scales method_43058 by 0.03 and negates it when method_43056 returns false; for example, a
     * draw of 0.5 with false gives -0.015.
     */
    public double getRandomVel() {
        return this.field_5974.method_43056() ? this.field_5974.method_43058() * 0.03D : -this.field_5974.method_43058() * 0.03D;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        float speed = (float)this.method_18798().method_1033();
        // Example: speed 2.0 times method_7448 of 1.5 gives 3.0, inside the bounds 0 and 4.0
        // passed to method_15350; speed 3.0 times 2.0 gives 6.0, above the 4.0 bound.
        int damage = class_3532.method_15384(class_3532.method_15350(speed * this.method_7448(), 0, 4.0D));
        // A field_1333 hit removes the entity without dealing damage.
        if (entityHitResult.method_17783() == class_239.class_240.field_1333) {
            this.method_31472();
        } else if(entityHitResult.method_17782() != null && this.method_24921() != null){
            class_1297 entity = entityHitResult.method_17782();

            if(entity instanceof class_1309 living){
                // The owner is cast to class_1309 here and to class_1657 below.
                if(living.canHit((class_1309) this.method_24921())) {
                    living.method_5643(living.method_48923().method_48802((class_1657) this.method_24921()), damage);
                    // A burning target gets method_20802 divided by 20 plus 3, so 100 gives
                    // 100/20+3 = 8; a target that is not burning gets 2.
                    if(living.method_5809()) {
                        int fireTicks = living.method_20802();
                        living.method_5639((fireTicks / 20) + 3);
                    }else{
                        living.method_5639(2);
                    }
                }
            }
        }else{
            this.method_31472();
        }

    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The offset to the hit point becomes the velocity, and the position moves 0.05 backwards
        // along its normalized direction from where the entity currently is.
        class_243 toHit = blockHitResult.method_17784().method_1023(this.method_23317(), this.method_23318(), this.method_23321());
        this.method_18799(toHit);
        class_243 stepBack = toHit.method_1029().method_1021(0.05000000074505806D);
        this.method_23327(this.method_23317() - stepBack.field_1352, this.method_23318() - stepBack.field_1351, this.method_23321() - stepBack.field_1350);
        // The superclass state is updated on both sides, before the field_9236 check below.
        this.field_7588 = true;
        this.field_7574 = 7;
        this.method_7439(false);
        this.method_7451((byte)0);

        if (!this.method_37908().field_9236) {
            this.method_31472();

            class_2338 pos = blockHitResult.method_17777();

            if (this.method_24921() instanceof class_1657 player) {
                // Ignition needs canGrief to pass for the owner at pos and the block above pos to
                // be field_10124.
                if (ThematicHelper.canGrief(player, pos) && player.method_37908().method_8320(pos.method_10069(0, 1, 0)).method_26204() == class_2246.field_10124) {
                    ThematicHelper.igniteBlock(player, pos, blockHitResult, this.method_5770());
                }
            }

            // A new buffer holding the hit location is built for each tracking player before it is
            // sent on Base.PARTICLE.
            for (class_3222 trackingPlayer : PlayerLookup.tracking(((class_3218) this.method_37908()), blockHitResult.method_17777())) {
                class_2540 buf = PacketByteBufs.create();
                buf.method_49068(blockHitResult.method_17784().method_46409());
                ServerPlayNetworking.send(trackingPlayer, Base.PARTICLE, buf);
            }
        }
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public class_3414 method_7440() {
        return class_3417.field_27853;
    }
}
