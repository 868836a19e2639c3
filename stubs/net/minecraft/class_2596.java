// Stand-in for Minecraft's Packet: a message to a network peer.
package net.minecraft;

public interface class_2596<T> {
}
