// Stand-in for Minecraft's GameEvent: only what Thematic calls.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28164 = new class_5712();
    public static final class_5712 field_28733 = new class_5712();
}
