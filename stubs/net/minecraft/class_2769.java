// Stand-in for Minecraft's Property: only what Thematic calls.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    public String method_11899() {
        return name;
    }

    public abstract Collection<T> method_11898();
}
