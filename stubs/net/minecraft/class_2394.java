// Stand-in for Minecraft's ParticleEffect: a particle that can be shown.
package net.minecraft;

public interface class_2394 {
}
