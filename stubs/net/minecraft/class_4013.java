// Stand-in for Minecraft's SynchronousResourceReloader: reloads from a resource manager.
package net.minecraft;

public interface class_4013 {
    /**
     * Only two buttons here; the game adds more below them.
     */
    void method_14491(class_3300 manager);
}
