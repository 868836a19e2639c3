// Stand-in for Minecraft's PlayerManager: the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    // onPlayerConnect: the player gets its network handler, joins the list and its world, and receives the data packs
    public void method_14570(class_3222 player) {
        player.field_13987 = new class_3244();
        players.add(player);
        player.method_51469().method_8649(player);
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true);
    }

    // respawnPlayer: a new player takes the old one's place, keeping its command tags; Fabric's COPY_FROM lets mods copy the rest
    public class_3222 method_14556(class_3222 player, boolean alive) {
        player.method_31472();
        class_3222 respawned = new class_3222(player.method_5682(), player.method_51469(), player.method_7334());
        respawned.field_13987 = player.field_13987;
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, respawned, alive);
        player.method_5752().forEach(respawned.method_5752()::add);
        players.set(players.indexOf(player), respawned);
        respawned.method_51469().method_8649(respawned);
        return respawned;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    /**
     * Exact-case match here; the game's lookup ignores case.
     */
    public class_3222 method_14566(String name) {
        return players.stream().filter(player -> player.method_5820().equals(name)).findFirst().orElse(null);
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
