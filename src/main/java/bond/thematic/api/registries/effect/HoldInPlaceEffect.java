package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_243;

// Stun, freeze and frozen: the entity does not move while the effect lasts
public class HoldInPlaceEffect extends class_1291 {

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Applies every tick, so the entity is held for the whole duration.
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        entity.method_18799(class_243.field_1353);
        // Marks the velocity as changed so the zero velocity reaches the client.
        entity.field_6037 = true;
    }
}
