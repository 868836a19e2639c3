package bond.thematic.api.registries.particle;

import net.minecraft.class_2394;
import net.minecraft.class_2400;

public class ParticleRegistry {
    // The laughing gas cloud's particle
    public static final class_2394 GREEN_GAS = new class_2400();

    public static void init() {
    }
}
