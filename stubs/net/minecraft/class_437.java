// Stand-in for Minecraft's Screen: size, the client it is shown on and its widgets; rendering is recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public final List<class_4185> children = new ArrayList<>();

    /**
     * The title is discarded; the game's Screen keeps it for getTitle and narration.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T drawableElement) {
        children.add(drawableElement);
        return drawableElement;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
