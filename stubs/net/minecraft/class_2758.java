// Stand-in for Minecraft's IntProperty: only what Thematic calls.
package net.minecraft;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    private final Collection<Integer> values;

    protected class_2758(String name, int min, int max) {
        super(name);
        // Bounds go unchecked; Minecraft throws for a negative min or a max not above min.
        this.values = IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList());
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override
    public Collection<Integer> method_11898() {
        return values;
    }
}
