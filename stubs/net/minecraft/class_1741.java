// Stand-in for Minecraft's ArmorMaterial: only what Thematic calls.
package net.minecraft;

public interface class_1741 {
}
