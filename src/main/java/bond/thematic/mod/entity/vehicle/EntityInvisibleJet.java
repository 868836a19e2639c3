package bond.thematic.mod.entity.vehicle;

import bond.thematic.mod.Base;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

// The invisible jet a suit calls in: it appears at the player, who rides it
public class EntityInvisibleJet extends class_1297 {
    public EntityInvisibleJet(class_1299<? extends EntityInvisibleJet> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Position, then world, then rider: the jet starts exactly where the player stands, which the
     * vehicle test compares.
     */
    public static void spawn(class_1657 player) {
        EntityInvisibleJet vehicle = new EntityInvisibleJet(Base.INVISIBLE_JET_ENTITY_TYPE, player.method_37908());
        vehicle.method_33574(player.method_19538());
        player.method_37908().method_8649(vehicle);
        player.method_5804(vehicle);
    }
}
