// Stand-in for Minecraft's RotatingCubeMapRenderer: holds the cube map it would rotate.
package net.minecraft;

public class class_766 {
    public final class_751 cubeMap;

    public class_766(class_751 cubeMap) {
        this.cubeMap = cubeMap;
    }
}
