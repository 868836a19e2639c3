// Stand-in for Minecraft's LogoDrawer: only the type of a TitleScreen field.
package net.minecraft;

public class class_8020 {
}
