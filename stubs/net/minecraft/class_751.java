// Stand-in for Minecraft's CubeMapRenderer: holds the panorama texture prefix.
package net.minecraft;

public class class_751 {
    public final class_2960 faces;

    public class_751(class_2960 faces) {
        this.faces = faces;
    }
}
