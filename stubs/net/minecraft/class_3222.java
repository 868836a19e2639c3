// Stand-in for Minecraft's ServerPlayerEntity: a player on a server, reached through its network handler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    // set by the handler that connects this player
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile gameProfile) {
        super(world, gameProfile);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return this.server;
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_37908();
    }

    public void method_43496(class_2561 message) {
        this.method_7353(message, false);
    }

    public void method_7355() {
        // the abilities packet only updates the client
    }
}
