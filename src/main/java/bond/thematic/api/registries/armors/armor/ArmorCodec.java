/*
 * Decodes an armor's data file into a read-only holder of stat caps, abilities, fighting type
 * names, tier, recipe, gun names, a work-in-progress flag and attribute amounts. Every key is
 * optional in the file. Missing lists and maps become empty, tier becomes 1 and wip becomes false.
 * A missing recipe ends up as a null field. The same CODEC encodes back from the public fields.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.recipe.SuitRecipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ArmorCodec {
    /**
     * The order of the group entries must match the constructor's parameters, since apply hands
     * the decoded values to ArmorCodec::new by position.
     */
    public static final Codec<ArmorCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Stat.StatCaps.CODEC.listOf().optionalFieldOf("stats", List.of()).forGetter((ArmorCodec armor) -> armor.stats),
            AbilityCodec.CODEC.listOf().optionalFieldOf("abilities", List.of()).forGetter((ArmorCodec armor) -> armor.abilities),
            Codec.STRING.listOf().optionalFieldOf("fighting_types", List.of()).forGetter((ArmorCodec armor) -> armor.fighting_types),
            Codec.INT.optionalFieldOf("tier", 1).forGetter((ArmorCodec armor) -> armor.tier),
            SuitRecipe.CODEC.optionalFieldOf("recipe").forGetter((ArmorCodec armor) -> Optional.ofNullable(armor.recipe)),
            Codec.STRING.listOf().optionalFieldOf("guns", List.of()).forGetter((ArmorCodec armor) -> armor.guns),
            Codec.BOOL.optionalFieldOf("wip", false).forGetter((ArmorCodec armor) -> armor.isWip),
            Codec.unboundedMap(Codec.STRING, Codec.DOUBLE).optionalFieldOf("attributes", Map.of()).forGetter((ArmorCodec armor) -> armor.attributes)
    ).apply(instance, ArmorCodec::new));

    public final List<Stat.StatCaps> stats;
    public final List<AbilityCodec> abilities;
    public final List<String> fighting_types;
    public final int tier;
    /**
     * Null when the file had no "recipe" key, so readers must check for null.
     */
    public final SuitRecipe recipe;
    public final List<String> guns;
    public final boolean isWip;
    /**
     * Attribute id strings mapped to amounts; an empty map when the file has none.
     */
    public final Map<String, Double> attributes;

    private ArmorCodec(List<Stat.StatCaps> stats, List<AbilityCodec> abilities, List<String> fighting_types, int tier, Optional<SuitRecipe> recipe, List<String> guns, boolean isWip, Map<String, Double> attributes) {
        this.stats = stats;
        this.abilities = abilities;
        this.fighting_types = fighting_types;
        this.tier = tier;
        // Unwraps the decoded Optional; this is the only place a null recipe enters the object.
        this.recipe = recipe.orElse(null);
        this.guns = guns;
        this.isWip = isWip;
        this.attributes = attributes;
    }
}
