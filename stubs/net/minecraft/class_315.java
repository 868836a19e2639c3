// Stand-in for Minecraft's GameOptions: only what Thematic reads.
package net.minecraft;

public class class_315 {
    public boolean field_21840;
}
