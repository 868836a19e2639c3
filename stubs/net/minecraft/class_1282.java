// Stand-in for Minecraft's DamageSource: a damage type, the direct source and the attacker.
package net.minecraft;

public class class_1282 {
    private final class_8110 type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_8110 type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5526() {
        return this.source;
    }

    public class_1297 method_5529() {
        return this.attacker;
    }

    public class_243 method_5510() {
        // Minecraft also keeps an optional fixed position and returns it first; here only the
        // direct source's position exists.
        return this.source == null ? null : this.source.method_19538();
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return this.type.isIn(tag);
    }

    public boolean method_48790() {
        return this.source != this.attacker;
    }

    public class_6880<class_8110> method_48793() {
        return this.type.entry();
    }
}
