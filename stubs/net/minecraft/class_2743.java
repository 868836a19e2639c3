// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket: an entity's velocity.
package net.minecraft;

public class class_2743 implements class_2596<Object> {
    public final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.velocity = entity.method_18798();
    }
}
