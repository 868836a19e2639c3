// Stand-in for Minecraft's ConnectScreen: opens no connection, only shows and keeps the server it was asked to join.
package net.minecraft;

public class class_412 extends class_437 {
    public final class_639 address;
    public final class_642 serverInfo;

    private class_412(class_437 parent, class_639 address, class_642 serverInfo, boolean quickPlay) {
        super(class_2561.method_43471("connect.connecting"));
        this.address = address;
        this.serverInfo = serverInfo;
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 serverInfo, boolean quickPlay) {
        client.method_1507(new class_412(parent, address, serverInfo, quickPlay));
    }
}
