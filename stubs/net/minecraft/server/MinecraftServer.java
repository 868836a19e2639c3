// Stand-in for Minecraft's MinecraftServer: the host adds its worlds; tick() and reloadResources() do what a running
// server does each tick and on /reload; tasks handed to execute() run at once (we are the server thread).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_6860;

public class MinecraftServer implements Executor {
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_6860 resourceManager = new class_6860();

    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public class_3300 method_34864() {
        return resourceManager;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        // The keep-ticking check is always true, not the real server's time budget.
        worlds.forEach(world -> world.method_18765(() -> true));
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void reloadResources() {
        // Reloads at once without the START_DATA_PACK_RELOAD and END_DATA_PACK_RELOAD events
        // Fabric fires on a real reload.
        ResourceManagerHelper.get(class_3264.field_14190).reload(resourceManager);
        playerManager.method_14571().forEach(player -> ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, false));
    }
}
