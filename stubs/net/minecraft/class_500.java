// Stand-in for Minecraft's MultiplayerScreen: a screen that remembers the screen it was opened from.
package net.minecraft;

public class class_500 extends class_437 {
    public final class_437 parent;

    public class_500(class_437 parent) {
        super(class_2561.method_43471("multiplayer.title"));
        this.parent = parent;
    }
}
