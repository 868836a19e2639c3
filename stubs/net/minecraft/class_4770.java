// Stand-in for Minecraft's AbstractFireBlock: only what Thematic calls.
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    /**
     * Always default fire; the game may choose soul fire.
     */
    public static class_2680 method_24416(class_1922 world, class_2338 pos) {
        return class_2246.field_10036.method_9564();
    }

    public static boolean method_30032(class_1937 world, class_2338 pos, class_2350 direction) {
        return world.method_8320(pos).method_26215() && !world.method_8320(pos.method_10087(1)).method_26215();
    }
}
