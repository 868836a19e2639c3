// Stand-in for Minecraft's Formatting: the colors and styles Thematic uses; toString gives the § code.
package net.minecraft;

/**
 * Only a subset of Minecraft's formatting values exists here, so ordinals and values() differ from
 * the real enum.
 */
public enum class_124 {
    field_1063('8', 0x555555),
    field_1064('5', 0xAA00AA),
    field_1065('6', 0xFFAA00),
    field_1080('7', 0xAAAAAA),
    field_1078('9', 0x5555FF),
    field_1060('a', 0x55FF55),
    field_1061('c', 0xFF5555),
    field_1076('d', 0xFF55FF),
    field_1068('f', 0xFFFFFF),
    field_1067('l', null),
    field_1056('o', null),
    field_1070('r', null);

    private final char code;
    private final Integer colorValue;

    class_124(char code, Integer colorValue) {
        this.code = code;
        this.colorValue = colorValue;
    }

    public Integer method_532() {
        return colorValue;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
