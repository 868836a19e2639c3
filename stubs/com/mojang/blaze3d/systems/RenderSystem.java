// Stand-in for Mojang blaze3d's RenderSystem: nothing is rendered.
package com.mojang.blaze3d.systems;

/**
 * Empty here; the real calls change OpenGL state.
 */
public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean enabled) {
    }
}
