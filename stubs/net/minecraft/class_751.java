// Stand-in for Minecraft's CubeMapRenderer.
package net.minecraft;

public class class_751 {
    /**
     * The faces id is ignored in this stub; Minecraft's CubeMapRenderer builds its six face
     * textures from it.
     */
    public class_751(class_2960 faces) {
    }
}
