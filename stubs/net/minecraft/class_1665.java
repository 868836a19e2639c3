// Stand-in for Minecraft's PersistentProjectileEntity: an arrow-like projectile that sticks where it hits a block.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public int field_7574;
    protected boolean field_7588;
    private double damage = 2.0;
    private boolean critical;
    private byte pierceLevel;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1799 stack) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        if (this.field_7588) {
            this.method_5670();
            if (this.field_7574 > 0) {
                this.field_7574--;
            }
        } else {
            super.method_5773();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        double damage = Math.ceil(this.method_18798().method_1033() * this.damage);
        if (this.critical) {
            damage += (int) (this.field_5974.method_43058() * (damage / 2.0 + 2.0));
        }
        class_1297 owner = this.method_24921();
        entityHitResult.method_17782().method_5643(this.method_48923().method_48811(this, owner == null ? this : owner), (float) damage);
        if (this.pierceLevel <= 0) {
            this.method_31472();
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_243 toHit = blockHitResult.method_17784().method_1020(this.method_19538());
        this.method_18799(toHit);
        class_243 back = toHit.method_1029().method_1021(0.05);
        this.method_23327(blockHitResult.method_17784().field_1352 - back.field_1352, blockHitResult.method_17784().field_1351 - back.field_1351,
                blockHitResult.method_17784().field_1350 - back.field_1350);
        this.field_7588 = true;
        this.field_7574 = 7;
        this.critical = false;
        this.pierceLevel = 0;
    }

    protected abstract class_1799 method_7445();

    protected abstract class_3414 method_7440();

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public double method_7448() {
        return this.damage;
    }

    public void method_7451(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }

    public enum class_1666 {
        field_7592
    }
}
