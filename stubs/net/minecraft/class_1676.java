// Stand-in for Minecraft's ProjectileEntity: has an owner, flies by its velocity, hits the first living entity or
// non-air block on its way.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return this.owner;
    }

    @Override
    public void method_5773() {
        this.method_5670();
        class_243 from = this.method_19538();
        // No drag or gravity is applied here, unlike Minecraft's arrows and thrown items, which
        // slow each tick and fall.
        class_243 to = from.method_1019(this.method_18798());
        class_239 hit = class_1675.firstBlockHit(this.method_37908(), from, to);
        class_243 end = hit == null ? to : hit.method_17784();
        class_238 swept = this.method_5829().method_18804(this.method_18798()).method_1014(1.0);
        class_3966 entityHit = class_1675.method_18075(this, from, end, swept, this::canHitEntity, Double.MAX_VALUE);
        if (entityHit != null) {
            // as vanilla's getEntityCollision, an entity hit is at the entity's position
            hit = entityHit = new class_3966(entityHit.method_17782());
        }
        if (hit != null) {
            this.method_7488(hit);
        }
        if (!this.method_31481() && (hit == null || hit == entityHit)) {
            this.method_23327(to.field_1352, to.field_1351, to.field_1350);
        }
    }

    private boolean canHitEntity(class_1297 entity) {
        // Minecraft lets a projectile hit any hittable entity, not only living ones, and its owner
        // once it has left them.
        return entity instanceof class_1309 && entity.method_5805() && entity != this.owner
                && !(entity instanceof class_1657 player && player.method_7325());
    }

    // onCollision
    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            this.method_7454(entityHit);
        } else if (hit instanceof class_3965 blockHit) {
            this.method_24920(blockHit);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    /**
     * Empty here; in Minecraft the struck block reacts to the projectile.
     */
    protected void method_24920(class_3965 blockHitResult) {
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float x = -(float) Math.sin(yaw * 0.017453292f) * (float) Math.cos(pitch * 0.017453292f);
        float y = -(float) Math.sin((pitch + roll) * 0.017453292f);
        float z = (float) Math.cos(yaw * 0.017453292f) * (float) Math.cos(pitch * 0.017453292f);
        this.method_7485(x, y, z, speed, divergence);
        class_243 shooterVelocity = shooter.method_18798();
        this.method_18799(this.method_18798().method_1031(shooterVelocity.field_1352, shooter.method_24828() ? 0.0 : shooterVelocity.field_1351, shooterVelocity.field_1350));
    }

    // setVelocity(x, y, z, speed, divergence): aims along (x, y, z), spread by divergence
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double spread = 0.0172275 * divergence;
        class_243 velocity = new class_243(x, y, z).method_1029().method_1031(
                (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread,
                (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread,
                (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread).method_1021(speed);
        this.method_18799(velocity);
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        this.method_5808(this.method_23317(), this.method_23318(), this.method_23321(),
                (float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)),
                (float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
    }
}
