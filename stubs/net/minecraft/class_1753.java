// Stand-in for Minecraft's BowItem: only what Thematic calls.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    public static float method_7722(int useTicks) {
        float progress = useTicks / 20.0F;
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        return Math.min(progress, 1.0F);
    }
}
