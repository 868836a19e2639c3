/*
 * A class_1665 projectile built with an empty stack and optionally bound to a ThematicGadget.
 * Entity and block hits are forwarded to the gadget's onCollision, only on the server and only
 * when a gadget is set.
 */
package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.mod.Base;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThematicThrowableEntity extends class_1665 {
    private ThematicGadget gadget;

    public ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> entityType, class_1937 world) {
        // This constructor leaves gadget null, so an entity made this way ignores its hits here.
        super(entityType, world, class_1799.field_8037);
    }

    public ThematicThrowableEntity(class_1937 world, class_1657 thrower, ThematicGadget gadget) {
        super(Base.THROWABLE_ENTITY_TYPE, world, class_1799.field_8037);
        // The owner is stored so the gadget can read the thrower back through method_24921.
        this.method_7432(thrower);
        this.gadget = gadget;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // field_9236 is true on the client side, where nothing is forwarded.
        if (!this.method_37908().field_9236 && gadget != null) gadget.onCollision(this, entityHitResult);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (!this.method_37908().field_9236 && gadget != null) gadget.onCollision(this, blockHitResult);
    }
}
