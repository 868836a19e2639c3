// Stand-in for Minecraft's SpawnGroup: only what Thematic calls.
package net.minecraft;

public enum class_1311 {
    field_6302,
    field_17715
}
