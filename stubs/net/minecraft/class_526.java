// Stand-in for Minecraft's SelectWorldScreen: a screen that remembers the screen it was opened from.
package net.minecraft;

public class class_526 extends class_437 {
    public final class_437 parent;

    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"));
        this.parent = parent;
    }
}
