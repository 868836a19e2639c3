/*
 * Describes one ability entry in data: a required identifier, with options and assets that fall
 * back to default instances when absent.
 */
package bond.thematic.api.registries.armors.ability;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public record AbilityCodec(String identifier, AbilityOptions options, AbilityAssets assets) {
    public static final Codec<AbilityCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("identifier").forGetter(AbilityCodec::identifier),
            AbilityOptions.CODEC.optionalFieldOf("options").forGetter((AbilityCodec ability) -> Optional.of(ability.options())),
            AbilityAssets.CODEC.optionalFieldOf("assets").forGetter((AbilityCodec ability) -> Optional.of(ability.assets()))
    ).apply(instance, (identifier, options, assets) -> new AbilityCodec(identifier, options.orElseGet(AbilityOptions::new), assets.orElseGet(AbilityAssets::new))));
}
