// Stand-in for Minecraft's EntityAttribute: a value with a default, raised by equipped items' modifiers.
package net.minecraft;

public class class_1320 {
    final double defaultValue;

    public class_1320(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
