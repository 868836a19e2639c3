// Stand-in for Minecraft's ItemEntity: a dropped item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    /**
     * No random starting velocity here, unlike Minecraft.
     */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        stack.method_27320(this);
        this.method_23327(x, y, z);
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    public class_1799 method_6983() {
        return this.stack;
    }
}
