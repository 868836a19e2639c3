// Stand-in for Minecraft's EnderDragonEntity: only the owner type of its body parts (none is made here).
package net.minecraft;

public class class_1510 extends class_1308 {
    private class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
    }
}
