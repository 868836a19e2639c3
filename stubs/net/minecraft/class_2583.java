// Stand-in for Minecraft's Style: color, bold and italic of a text.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;

    private class_2583(class_124 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_124 method_10973() {
        return color;
    }

    public boolean method_10984() {
        return Boolean.TRUE.equals(bold);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_27706(class_124 formatting) {
        return switch (formatting) {
            case field_1070 -> field_24360;
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            // Modifiers like underline become the color; Minecraft sets them as flags.
            default -> method_10977(formatting);
        };
    }
}
