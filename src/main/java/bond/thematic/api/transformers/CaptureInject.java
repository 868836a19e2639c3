package bond.thematic.api.transformers;

import bond.thematic.api.registries.armors.ability.effect.ArmorCapture;

// Injected into PlayerEntity: the armor worn before an ability swapped it. Placeholders; PlayerEntityMixin supplies the bodies.
public interface CaptureInject {
    /**
     * Until the mixin overrides these, the getter returns null and the store does nothing.
     */
    default ArmorCapture getArmorCapture() {
        return null;
    }

    default void storeArmorCapture(ArmorCapture armorCapture) {
    }
}
