/*
 * Decodes an ability's tuning from data: name, visibility, level, cooldown, stun handling, stat
 * conversions, an entity, a duration, status effects and named ability effects. Stat ids, the
 * entity id, status effects and effect ids are stored as raw strings or entries and resolved only
 * when their getter is called, so each call does fresh lookups and returns new objects. The
 * no-argument constructor reproduces the codec's defaults, which is what AbilityCodec uses when
 * options are absent. The name is the only mutable field.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AbilityOptions {
    /**
     * Every field is optional; the defaults here must match the no-argument constructor, or a
     * missing options object and an empty one would differ.
     */
    public static final Codec<AbilityOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("name", "").forGetter((AbilityOptions options) -> options.name),
            Codec.BOOL.optionalFieldOf("visible", true).forGetter((AbilityOptions options) -> options.visible),
            Codec.INT.optionalFieldOf("level", 1).forGetter((AbilityOptions options) -> options.level),
            Codec.INT.optionalFieldOf("cooldown", 5).forGetter((AbilityOptions options) -> options.cooldown),
            Codec.BOOL.optionalFieldOf("ignore_stun", false).forGetter((AbilityOptions options) -> options.ignoreStun),
            Codec.unboundedMap(Codec.STRING, Codec.INT).optionalFieldOf("converted_stats", Map.of()).forGetter((AbilityOptions options) -> options.convertedStats),
            Codec.STRING.optionalFieldOf("entity").forGetter((AbilityOptions options) -> Optional.ofNullable(options.entity)),
            Codec.INT.optionalFieldOf("duration", 10).forGetter((AbilityOptions options) -> options.duration),
            AppliedEffect.CODEC.listOf().optionalFieldOf("applied_effects", List.of()).forGetter((AbilityOptions options) -> options.appliedEffects),
            Codec.STRING.listOf().optionalFieldOf("effects", List.of()).forGetter((AbilityOptions options) -> options.effects)
    ).apply(instance, AbilityOptions::new));

    /**
     * Not final, since setName can change it after decoding.
     */
    private String name;
    private final boolean visible;
    private final int level;
    private final int cooldown;
    private final boolean ignoreStun;
    /**
     * Raw stat ids mapped to amounts; they are resolved to Stat objects only in convertedStats.
     */
    private final Map<String, Integer> convertedStats;
    /**
     * Null when the data names no entity.
     */
    private final String entity;
    private final int duration;
    private final List<AppliedEffect> appliedEffects;
    private final List<String> effects;

    public AbilityOptions() {
        // Gives name "", visible true, level 1, cooldown 5, no stun ignore, no stats, no entity,
        // duration 10 and no effects.
        this("", true, 1, 5, false, Map.of(), Optional.empty(), 10, List.of(), List.of());
    }

    /**
     * Used by the codec; the entity Optional is unwrapped to a nullable string.
     */
    private AbilityOptions(String name, boolean visible, int level, int cooldown, boolean ignoreStun, Map<String, Integer> convertedStats, Optional<String> entity, int duration, List<AppliedEffect> appliedEffects, List<String> effects) {
        this.name = name;
        this.visible = visible;
        this.level = level;
        this.cooldown = cooldown;
        this.ignoreStun = ignoreStun;
        this.convertedStats = convertedStats;
        this.entity = entity.orElse(null);
        this.duration = duration;
        this.appliedEffects = appliedEffects;
        this.effects = effects;
    }

    public String name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public int level() {
        return level;
    }

    public int cooldown() {
        return cooldown;
    }

    public boolean ignoreStun() {
        return ignoreStun;
    }

    public Map<Stat, Integer> convertedStats() {
        Map<Stat, Integer> stats = new HashMap<>();
        // Each stat id is resolved through StatRegistry; for data {"a:b": 3}, the stat for a:b
        // maps to 3.
        convertedStats.forEach((statId, amount) -> stats.put(StatRegistry.getStat(class_2960.method_12829(statId)), amount));
        // A new map on each call, so changes to it do not reach the stored entries.
        return stats;
    }

    public class_1299<?> entity() {
        // Returns null without a lookup when no entity was given; otherwise the id is parsed and
        // looked up in the entity type registry on each call.
        return entity == null ? null : class_7923.field_41177.method_10223(class_2960.method_12829(entity));
    }

    // In seconds
    public int duration() {
        return duration;
    }

    public List<class_1293> appliedEffects() {
        // Builds new instances on every call, keeping list order and any duplicates.
        List<class_1293> instances = new ArrayList<>();
        for (AppliedEffect effect : appliedEffects) {
            instances.add(effect.toInstance());
        }
        return instances;
    }

    public List<AbilityEffect> effects() {
        List<AbilityEffect> abilityEffects = new ArrayList<>();
        // Each id is resolved through AbilityEffectRegistry in list order; duplicates stay.
        for (String effectId : effects) {
            abilityEffects.add(AbilityEffectRegistry.get(effectId));
        }
        return abilityEffects;
    }

    // A status effect as written in data files: {"effect": "minecraft:speed", "duration": 100, "amplifier": 1}
    public record AppliedEffect(String effect, int duration, int amplifier) {
        /**
         * Only the effect id is required; duration defaults to 200 and amplifier to 0.
         */
        public static final Codec<AppliedEffect> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("effect").forGetter(AppliedEffect::effect),
                Codec.INT.optionalFieldOf("duration", 200).forGetter(AppliedEffect::duration),
                Codec.INT.optionalFieldOf("amplifier", 0).forGetter(AppliedEffect::amplifier)
        ).apply(instance, AppliedEffect::new));

        public class_1293 toInstance() {
            // Looks the effect up in the status effect registry and wraps it with this entry's
            // duration and amplifier.
            return new class_1293(class_7923.field_41174.method_10223(class_2960.method_12829(effect)), duration, amplifier);
        }
    }
}
