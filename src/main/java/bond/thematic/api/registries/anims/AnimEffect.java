/*
 * Decodes one animation effect from data: a type, damage, status effects, three vectors, a
 * particle, a sound with volume and pitch. Only the type is required; every other field falls back
 * to a default. The type string is matched without regard to case against the Type values, and
 * encoding writes the lower-case name. The stored status effect entries and the sound string stay
 * raw until statusEffects or identifier turns them into game objects.
 */
package bond.thematic.api.registries.anims;

import bond.thematic.api.registries.armors.ability.AbilityOptions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_2960;

// An effect played on one tick of a server animation
public record AnimEffect(Type type, float damage, List<AbilityOptions.AppliedEffect> effects, double[] aoe, double[] velocity, double[] offset, String particle, String sound, float volume, float pitch) {
    /**
     * Converts between a JSON list of numbers and a double array; no length is checked, so a
     * two-element list decodes to a two-element array.
     */
    private static final Codec<double[]> VECTOR_CODEC = Codec.DOUBLE.listOf().xmap(
            list -> list.stream().mapToDouble(Double::doubleValue).toArray(),
            array -> Arrays.stream(array).boxed().toList()
    );
    public static final Codec<AnimEffect> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.comapFlatMap(AnimEffect::type, type -> type.name().toLowerCase()).fieldOf("type").forGetter(AnimEffect::type),
            Codec.FLOAT.optionalFieldOf("damage", 0.0F).forGetter(AnimEffect::damage),
            AbilityOptions.AppliedEffect.CODEC.listOf().optionalFieldOf("status_effects", List.of()).forGetter(AnimEffect::effects),
            VECTOR_CODEC.optionalFieldOf("aoe", new double[3]).forGetter(AnimEffect::aoe),
            VECTOR_CODEC.optionalFieldOf("velocity", new double[3]).forGetter(AnimEffect::velocity),
            VECTOR_CODEC.optionalFieldOf("offset", new double[3]).forGetter(AnimEffect::offset),
            Codec.STRING.optionalFieldOf("particle", "").forGetter(AnimEffect::particle),
            Codec.STRING.optionalFieldOf("sound", "").forGetter(AnimEffect::sound),
            Codec.FLOAT.optionalFieldOf("volume", 1.0F).forGetter(AnimEffect::volume),
            Codec.FLOAT.optionalFieldOf("pitch", 1.0F).forGetter(AnimEffect::pitch)
    ).apply(instance, AnimEffect::new));

    private static DataResult<Type> type(String name) {
        // Input such as "aoe_particle" or "AOE_PARTICLE" both match AOE_PARTICLE; an unknown name
        // gives an error result that fails the decode.
        return Arrays.stream(Type.values()).filter(type -> type.name().equalsIgnoreCase(name)).findFirst()
                .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown effect type: " + name));
    }

    /**
     * Builds new status effect instances on every call, so callers never share one instance.
     */
    public List<class_1293> statusEffects() {
        List<class_1293> instances = new ArrayList<>();
        for (AbilityOptions.AppliedEffect effect : effects) {
            instances.add(effect.toInstance());
        }
        return instances;
    }

    // The sound to play
    public class_2960 identifier() {
        // Parsed on every call; nothing is cached.
        return class_2960.method_12829(sound);
    }

    /**
     * Names are matched case-insensitively when decoding.
     */
    public enum Type {
        DAMAGE,
        AOE_PARTICLE,
        PARTICLE,
        SOUND
    }
}
