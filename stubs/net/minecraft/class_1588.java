// Stand-in for Minecraft's HostileEntity: a plain hostile mob (concrete, so a host can define a mob type with it).
package net.minecraft;

public class class_1588 extends class_1308 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }
}
