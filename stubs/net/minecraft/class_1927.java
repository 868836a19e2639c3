// Stand-in for Minecraft's Explosion: records where and how strong (no block or entity damage).
package net.minecraft;

public class class_1927 {
    public final class_243 pos;
    public final float power;

    public class_1927(class_1937 world, class_1297 entity, class_243 pos, float power, class_1937.class_7867 sourceType) {
        this.pos = pos;
        this.power = power;
    }
}
