package bond.thematic.mod.entity.vehicle;

import bond.thematic.mod.Base;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

// The Batmobile a suit calls in: it appears at the player, who rides it
public class EntityBatmobile extends class_1297 {
    public EntityBatmobile(class_1299<? extends EntityBatmobile> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static void spawn(class_1657 player) {
        EntityBatmobile vehicle = new EntityBatmobile(Base.BATMOBILE_ENTITY_TYPE, player.method_37908());
        // The car is positioned at the player first, so it spawns under them.
        vehicle.method_33574(player.method_19538());
        player.method_37908().method_8649(vehicle);
        // The player mounts only after the vehicle has been added to the world.
        player.method_5804(vehicle);
    }
}
