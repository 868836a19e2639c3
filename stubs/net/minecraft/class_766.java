// Stand-in for Minecraft's RotatingCubeMapRenderer.
package net.minecraft;

public class class_766 {
    /**
     * The cube map is ignored in this stub; Minecraft's renderer keeps it and draws it.
     */
    public class_766(class_751 cubeMap) {
    }
}
