// Stand-in for Minecraft's DrawContext: records what is drawn (textures, items, text) instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(String kind, Object subject, int x, int y, int width, int height, int color) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private int shaderColor = 0xFFFFFFFF;

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        shaderColor = (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
    }

    /**
     * Unlike the game's DrawContext, which draws the region at u, v of the texture, this stub
     * ignores z, u, v and the texture size and records only the placement and shader color.
     */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture", texture, x, y, width, height, shaderColor);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item", stack, x, y, 16, 16, shaderColor);
    }

    /**
     * The entity and seed are ignored here.
     */
    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
        record("item", stack, x, y, 16, 16, shaderColor);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        method_51432(textRenderer, stack, x, y, null);
    }

    public void method_51432(class_327 textRenderer, class_1799 stack, int x, int y, String countLabel) {
        String label = countLabel != null ? countLabel : stack.method_7947() != 1 ? String.valueOf(stack.method_7947()) : "";
        record("item_overlay", label, x, y, textRenderer.method_1727(label), class_327.LINE_HEIGHT, 0xFFFFFFFF);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_1727(text);
        record(shadow ? "text_shadow" : "text", text, x, y, width, class_327.LINE_HEIGHT, color);
        return x + width;
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    private void record(String kind, Object subject, int x, int y, int width, int height, int color) {
        float[] translation = matrices.translation();
        draws.add(new Draw(kind, subject, x + (int) translation[0], y + (int) translation[1], width, height, color));
    }
}
