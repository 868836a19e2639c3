// Stand-in for Minecraft's SplashTextRenderer: only the type of a TitleScreen field.
package net.minecraft;

public class class_8519 {
}
