// Stand-in for Minecraft's TextIconButtonWidget: a button with an icon texture and optionally hidden text.
package net.minecraft;

public class class_8662 extends class_4185 {
    private final class_2960 texture;
    private final int textureWidth;
    private final int textureHeight;
    private final boolean hideText;

    private class_8662(class_2561 message, class_4185.class_4241 onPress, int width, class_2960 texture, int textureWidth, int textureHeight, boolean hideText) {
        super(message, onPress, 0, 0, width, 20);
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.hideText = hideText;
    }

    public static class_8663 method_52723(class_2561 message, class_4185.class_4241 onPress, boolean hideText) {
        return new class_8663(message, onPress, hideText);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!hideText) {
            super.method_25394(context, mouseX, mouseY, delta);
        }
        // The icon is always centred here, even beside shown text; Minecraft's text-showing
        // variant draws it near the right edge instead.
        context.draws.add(new class_332.Draw("button_icon", texture, x + (width - textureWidth) / 2, y + (height - textureHeight) / 2,
                textureWidth, textureHeight, 0xFFFFFFFF));
    }

    public static class class_8663 {
        private final class_2561 message;
        private final class_4185.class_4241 onPress;
        private final boolean hideText;
        private int width = 150;
        private class_2960 texture;
        private int textureWidth;
        private int textureHeight;

        class_8663(class_2561 message, class_4185.class_4241 onPress, boolean hideText) {
            this.message = message;
            this.onPress = onPress;
            this.hideText = hideText;
        }

        public class_8663 method_52725(int width) {
            this.width = width;
            return this;
        }

        public class_8663 method_52727(class_2960 texture, int textureWidth, int textureHeight) {
            this.texture = texture;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
            return this;
        }

        public class_8662 method_52724() {
            return new class_8662(message, onPress, width, texture, textureWidth, textureHeight, hideText);
        }
    }
}
