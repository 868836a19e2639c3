// Stand-in for Minecraft's UseAction: only what Thematic calls.
package net.minecraft;

public enum class_1839 {
    field_8952,
    field_8953
}
