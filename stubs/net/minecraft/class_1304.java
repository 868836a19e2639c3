// Stand-in for Minecraft's EquipmentSlot: the two hands and the four armor slots.
package net.minecraft;

public enum class_1304 {
    field_6173(false, 0),
    field_6171(false, 1),
    field_6166(true, 0),
    field_6172(true, 1),
    field_6174(true, 2),
    field_6169(true, 3);

    final boolean armor;
    final int index;

    class_1304(boolean armor, int index) {
        this.armor = armor;
        this.index = index;
    }
}
