// Stand-in for Minecraft's EntityPose: only what Thematic calls and the poses a player takes.
package net.minecraft;

public enum class_4050 {
    field_18076,
    field_18077,
    field_18079,
    field_18081
}
