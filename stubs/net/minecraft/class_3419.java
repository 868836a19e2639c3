// Stand-in for Minecraft's SoundCategory: only what Thematic and the stand-ins use.
package net.minecraft;

public enum class_3419 {
    field_15248,
    field_15254
}
