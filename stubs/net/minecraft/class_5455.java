// Stand-in for Minecraft's DynamicRegistryManager: only what Thematic calls (passed to Recipe.getResult, no members used).
package net.minecraft;

public interface class_5455 {
}
