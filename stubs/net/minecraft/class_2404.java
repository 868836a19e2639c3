// Stand-in for Minecraft's FluidBlock: only what Thematic calls.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    public class_2404() {
        method_9590(method_9564().method_11657(field_11278, 0));
    }
}
