// Stand-in for Minecraft's DefaultParticleType: a particle without parameters.
package net.minecraft;

public class class_2400 implements class_2394 {
    /**
     * The flag is dropped, unlike Minecraft, which keeps it.
     */
    protected class_2400(boolean alwaysShow) {
    }
}
