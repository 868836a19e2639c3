// Stand-in for Minecraft's Stats: only the custom stat Thematic increases.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15399 = class_2960.method_43902("minecraft", "damage_dealt");
}
