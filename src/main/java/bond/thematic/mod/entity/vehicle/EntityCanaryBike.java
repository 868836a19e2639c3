/*
 * A rideable vehicle entity with no behaviour of its own beyond being called in: spawn builds one
 * in the player's world, moves it to the player's position, adds it to that world and then mounts
 * the player on it.
 */
package bond.thematic.mod.entity.vehicle;

import bond.thematic.mod.Base;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

// The motorbike Black Canary calls in: it appears at the player, who rides it
public class EntityCanaryBike extends class_1297 {
    public EntityCanaryBike(class_1299<? extends EntityCanaryBike> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The position is set before the entity is added, so it enters the world already at the
     * player; mounting comes last, once the entity is in the world.
     */
    public static void spawn(class_1657 player) {
        EntityCanaryBike vehicle = new EntityCanaryBike(Base.CANARY_BIKE_ENTITY_TYPE, player.method_37908());
        vehicle.method_33574(player.method_19538());
        player.method_37908().method_8649(vehicle);
        player.method_5804(vehicle);
    }
}
