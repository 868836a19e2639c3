// Stand-in for Minecraft's Enchantment: known by its id in the ENCHANTMENT registry.
package net.minecraft;

public class class_1887 {
}
