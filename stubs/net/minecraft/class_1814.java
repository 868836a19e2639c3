// Stand-in for Minecraft's Rarity: only what Thematic calls.
package net.minecraft;

public enum class_1814 {
    field_8906(class_124.field_1068);

    public final class_124 field_8908;

    class_1814(class_124 formatting) {
        this.field_8908 = formatting;
    }
}
