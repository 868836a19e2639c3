// Stand-in for Minecraft's TextRenderer: measures text at a fixed 6 px per character.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;
    public static final int LINE_HEIGHT = 9;

    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
