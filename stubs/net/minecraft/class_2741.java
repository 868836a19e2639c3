// Stand-in for Minecraft's Properties: only what Thematic calls.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
}
