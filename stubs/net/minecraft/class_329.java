// Stand-in for Minecraft's InGameHud: render draws nothing of its own; the mod's HUD hooks in after it.
package net.minecraft;

public class class_329 {
    public void method_1753(class_332 context, float tickDelta) {
    }
}
