package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

// What an ability's projectile (EntityBeam) does to the entity it hits
public interface AbilityEffect {
    /**
     * damage comes from the hit; an effect may ignore it, as ignite does.
     */
    void apply(class_1657 owner, class_1309 target, float damage);
}
