// Stand-in for Minecraft's EntityAttributes: the attributes Thematic and the living-entity stand-in read.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320(20.0); // max health
    public static final class_1320 field_23719 = new class_1320(0.1); // movement speed
    public static final class_1320 field_23721 = new class_1320(1.0); // attack damage
    public static final class_1320 field_23723 = new class_1320(4.0); // attack speed
    public static final class_1320 field_23724 = new class_1320(0.0); // armor
}
