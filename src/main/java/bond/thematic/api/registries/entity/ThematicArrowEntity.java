package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.mod.Base;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

// A thrown entity too: arrow hit code (Cryonic) finds its shooter through ThematicThrowableEntity
public class ThematicArrowEntity extends ThematicThrowableEntity {
    private ThematicArrow thematicArrow;

    // made by its entity type (summoned, or loaded with its chunk), it flies as a plain arrow
    public ThematicArrowEntity(class_1299<? extends ThematicArrowEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.thematicArrow = Base.ARROW;
    }

    public ThematicArrowEntity(class_1937 world, class_1657 shooter, ThematicArrow thematicArrow) {
        super(Base.ARROW_ENTITY_TYPE, world);
        this.method_7432(shooter);
        this.thematicArrow = thematicArrow;
    }

    // the stack it was shot from: the arrow is never picked up again, so nothing keeps it
    public void setItem(class_1799 stack) {
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Hits are handled on the server only.
        if (this.method_37908().field_9236) return;
        // Set before the calls because the shared ThematicArrow reads this field to find the arrow
        // it is handling.
        thematicArrow.arrow = this;
        thematicArrow.onEntityHit(this, this.method_24921(), entityHitResult);
        thematicArrow.onCollision(this, entityHitResult);
        // Removed after every hit, so the arrow never sticks or bounces.
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (this.method_37908().field_9236) return;
        // Moves the arrow to the exact impact point first, so the block handlers see where it
        // struck.
        this.method_33574(blockHitResult.method_17784());
        thematicArrow.arrow = this;
        thematicArrow.onBlockHit(blockHitResult);
        thematicArrow.onCollision(this, blockHitResult);
        this.method_31472();
    }
}
