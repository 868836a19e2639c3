// Stand-in for Minecraft's StatusEffect: an effect type, known by identity, with its per-tick update.
package net.minecraft;

public class class_1291 {
    // canApplyUpdateEffect: whether applyUpdateEffect runs at this remaining duration
    public boolean method_5552(int duration, int amplifier) {
        // Always false, so poison never hurts here, unlike Minecraft.
        return false;
    }

    // applyUpdateEffect
    public void method_5572(class_1309 entity, int amplifier) {
    }
}
