// Stand-in for Minecraft's StatusEffectInstance: an effect with a duration (ticks, counting down) and an amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 that) {
        this(that.type, that.duration, that.amplifier, that.ambient, that.showParticles, that.showIcon);
    }

    public class_1291 method_5579() {
        return this.type;
    }

    public int method_5584() {
        return this.duration;
    }

    public int method_5578() {
        return this.amplifier;
    }

    // one tick on `entity`: the type's update when it asks for one; false once the effect has run out
    boolean update(class_1309 entity) {
        // Minecraft treats a duration of -1 as infinite and keeps the effect; here it is dropped
        // on the first tick.
        if (this.duration > 0) {
            if (this.type.method_5552(this.duration, this.amplifier)) {
                this.type.method_5572(entity, this.amplifier);
            }
            this.duration--;
        }
        return this.duration > 0;
    }
}
