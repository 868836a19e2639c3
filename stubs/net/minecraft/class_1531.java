// Stand-in for Minecraft's ArmorStandEntity: only what Thematic calls.
package net.minecraft;

public class class_1531 extends class_1309 {
    private boolean marker;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6912() {
        return this.marker;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Reads only Marker; Minecraft also reads pose and items.
        this.marker = nbt.method_10577("Marker");
    }
}
