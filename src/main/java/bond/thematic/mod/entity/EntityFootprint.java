/*
 * An entity with no behaviour beyond removing itself once its age passes 200 ticks.
 */
package bond.thematic.mod.entity;

import bond.thematic.mod.Base;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

// A footprint left behind a walking suit wearer; it fades after ten seconds
public class EntityFootprint extends class_1297 {
    public EntityFootprint(class_1299<? extends EntityFootprint> entityType, class_1937 world) {
        super(entityType, world);
    }

    public EntityFootprint(class_1937 world, class_1657 player) {
        this(Base.FOOTPRINT_ENTITY_TYPE, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Checked after the base tick runs; at 20 ticks a second, 200 ticks gives the ten seconds.
        if (this.field_6012 > 200) this.method_31472();
    }
}
