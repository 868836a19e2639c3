package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;

// Bleed: a little damage at intervals while the effect lasts, more often with a higher amplifier, as poison does
public class BleedEffect extends class_1291 {

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Amplifier 0 hurts every 25 ticks, 1 every 12, 2 every 6, 3 every 3, and 4 or more every
        // tick.
        int interval = 25 >> amplifier;
        // The zero check keeps duration % 0 from throwing.
        return interval == 0 || duration % interval == 0;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        entity.method_5643(entity.method_48923().method_48831(), 1.0F);
    }
}
