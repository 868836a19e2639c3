// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket: an entity's velocity, for a client that is not here.
package net.minecraft;

public class class_2743 implements class_2596<Object> {
    /**
     * The entity is ignored; Minecraft's packet copies its id and velocity.
     */
    public class_2743(class_1297 entity) {
    }
}
