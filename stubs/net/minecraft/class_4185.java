// Stand-in for Minecraft's ButtonWidget: message, bounds and press action; rendering is recorded.
package net.minecraft;

public class class_4185 {
    protected final class_2561 message;
    private final class_4241 onPress;
    protected int x;
    protected int y;
    protected final int width;
    protected final int height;

    protected class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25306() {
        onPress.method_25307(this);
    }

    /**
     * Records every time; the game's widget draws nothing while not visible and shades the button
     * when hovered or inactive.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.draws.add(new class_332.Draw("button", message.getString(), x, y, width, height, 0xFFFFFFFF));
    }

    @FunctionalInterface
    public interface class_4241 {
        void method_25307(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
