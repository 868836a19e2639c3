// Stand-in for Minecraft's EntityAttributeModifier: an amount added to an attribute while an item is equipped.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final double value;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        // Only the amount is kept; Minecraft also keeps the id, name and operation.
        this.value = value;
    }

    public double method_6186() {
        return this.value;
    }

    public enum class_1323 {
        field_6328
    }
}
