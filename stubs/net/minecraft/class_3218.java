// Stand-in for Minecraft's ServerWorld: only what Thematic calls, the tick that runs its entities, and Fabric's ENTITY_LOAD when one is added.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(false, registryKey);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(entity -> entity instanceof class_3222 && !entity.method_31481())
                .map(entity -> (class_3222) entity).collect(Collectors.toList());
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        tickEntities();
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Ignores position, count and spread and counts every player still present, unlike
        // Minecraft, which sends to players in range and counts those.
        particles.add(particle);
        return method_18456().size();
    }
}
