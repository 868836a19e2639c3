// Stand-in for Minecraft's EnderDragonPart: a body part of its dragon (none is made here).
package net.minecraft;

public class class_1508 extends class_1297 {
    public final class_1510 field_7007;

    private class_1508(class_1510 owner) {
        super(owner.method_5864(), owner.method_37908());
        this.field_7007 = owner;
    }
}
