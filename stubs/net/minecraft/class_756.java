// Stand-in for Minecraft's BuiltinModelItemRenderer: the supertype of item renderers; nothing is rendered.
package net.minecraft;

public class class_756 {
}
