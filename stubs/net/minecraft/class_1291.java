// Stand-in for Minecraft's StatusEffect: an effect type, known by identity.
package net.minecraft;

public class class_1291 {
}
