// Stand-in for Minecraft's MathHelper: only what Thematic calls.
package net.minecraft;

public class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Exact Math.sin, unlike Minecraft's lookup table, so values may differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }
}
