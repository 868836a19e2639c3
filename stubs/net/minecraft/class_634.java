// Stand-in for Minecraft's ClientPlayNetworkHandler: there is no connection, it is only handed to packet receivers.
package net.minecraft;

public class class_634 {
}
