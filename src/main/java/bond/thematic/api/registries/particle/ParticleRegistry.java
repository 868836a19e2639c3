/*
 * Holds the mod's particle type; init has an empty body, and calling it only makes sure the class,
 * and with it GREEN_GAS, is loaded.
 */
package bond.thematic.api.registries.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2394;

public class ParticleRegistry {
    // The laughing gas cloud's particle
    public static final class_2394 GREEN_GAS = FabricParticleTypes.simple();

    public static void init() {
    }
}
