// Stand-in for Minecraft's MultiplayerWarningScreen: a screen that remembers the screen it was opened from.
package net.minecraft;

public class class_4749 extends class_437 {
    public final class_437 parent;

    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"));
        this.parent = parent;
    }
}
