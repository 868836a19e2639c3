// Stand-in for Minecraft's ItemRenderer: only a type here, nothing is rendered.
package net.minecraft;

public class class_918 {
}
