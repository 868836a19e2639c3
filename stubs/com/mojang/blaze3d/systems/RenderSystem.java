// Stand-in for Mojang blaze3d's RenderSystem: nothing is rendered, the blend/depth state is only kept.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blendEnabled;
    public static boolean depthTestEnabled = true;
    public static boolean depthMask = true;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blendEnabled = true;
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
        depthTestEnabled = true;
    }

    public static void disableDepthTest() {
        depthTestEnabled = false;
    }

    public static void depthMask(boolean enabled) {
        depthMask = enabled;
    }
}
