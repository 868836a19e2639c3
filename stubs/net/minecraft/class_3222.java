// Stand-in for Minecraft's ServerPlayerEntity: a player on a server, reached through its network handler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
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

    // interactItem (its ServerPlayerInteractionManager): Fabric's UseItemCallback first, then the held stack's use
    public class_1269 useItem(class_1268 hand) {
        // Unlike the game, no spectator or item cooldown check comes before the use.
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, this.method_37908(), hand);
        if (result.method_5467() == class_1269.field_5811) {
            result = this.method_5998(hand).method_7913(this.method_37908(), this, hand);
            this.method_6122(hand, result.method_5466());
        }
        return result.method_5467();
    }

    public void method_7355() {
        // the abilities packet only updates the client
    }
}
