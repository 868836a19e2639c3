/*
 * Arrow that explodes with power 1.25 at its impact point and then removes itself, both on entity
 * hits and on block hits. The entity path runs the parent hit handling first and only explodes if
 * that returned true. The block path runs only on the server.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3966;

public class Explosive extends ThematicArrow {


    public Explosive(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {

        // A false result from the parent cancels the blast and is passed on unchanged.
        if (!super.onEntityHit(projectile, attacker, entityHitResult)) return false;

        // The projectile is the explosion's source entity, and the blast is centred on the exact
        // hit coordinates.
        projectile.method_37908().method_8437(
                projectile,
                entityHitResult.method_17784().field_1352,
                entityHitResult.method_17784().field_1351,
                entityHitResult.method_17784().field_1350,
                1.25f,
                class_1937.class_7867.field_40888
        );

        projectile.method_31472();
        return true;
    }

    @Override
    public void onCollision(class_1297 projectile, class_239 hitResult) {
        if (projectile.method_37908().field_9236) return;

        // Only block hits explode here; entity hits go through onEntityHit, and other result types
        // leave the projectile alone.
        if (hitResult.method_17783().equals(class_239.class_240.field_1332)) {
            projectile.method_37908().method_8437(
                    projectile,
                    hitResult.method_17784().field_1352,
                    hitResult.method_17784().field_1351,
                    hitResult.method_17784().field_1350,
                    1.25f,
                    class_1937.class_7867.field_40888
            );
            projectile.method_31472();
        }
    }

}
