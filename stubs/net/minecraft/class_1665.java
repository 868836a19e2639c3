// Stand-in for Minecraft's PersistentProjectileEntity: an arrow-like projectile; once in the ground it stays there.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public int field_7574;
    protected boolean field_7588;
    private double damage = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1799 stack) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        // Unlike Minecraft, it is not removed after 1200 ticks in the ground.
        if (this.field_7588) {
            this.method_5670();
            if (this.field_7574 > 0) {
                this.field_7574--;
            }
        } else {
            super.method_5773();
        }
    }

    // asItemStack and getHitSound: the mod's projectiles give theirs; nothing here picks one up or plays it
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    protected class_3414 method_7440() {
        return null;
    }

    // critical and pierce level: the mod's projectiles deal their own damage
    public void method_7439(boolean critical) {
    }

    public double method_7448() {
        return this.damage;
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public void method_7451(byte pierceLevel) {
    }

    public enum class_1666 {
        field_7592
    }
}
