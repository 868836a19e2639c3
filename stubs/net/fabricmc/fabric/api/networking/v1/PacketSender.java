// Stand-in for Fabric API's PacketSender: the peer a packet came from (nothing here answers through it).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
