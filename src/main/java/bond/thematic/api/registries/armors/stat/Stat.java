/*
 * A stat definition decoded from JSON with required identifier, name and value keys. value carries
 * base and per_level numbers, which getModifier turns into a number for a given level. StatCaps is
 * the separate per-suit range, decoded by ArmorCodec and tied to a Stat only through its
 * identifier string.
 */
package bond.thematic.api.registries.armors.stat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

// A suit stat read from data/<namespace>/stats/<id>.json; "value" turns a stat level into the modifier the game uses
public record Stat(String identifier, String name, Modifier value) {
    public static final Codec<Stat> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("identifier").forGetter(Stat::identifier),
            Codec.STRING.fieldOf("name").forGetter(Stat::name),
            Modifier.CODEC.fieldOf("value").forGetter(Stat::value)
    ).apply(instance, Stat::new));

    public String getName() {
        return name;
    }

    public record Modifier(double base, double perLevel) {
        public static final Codec<Modifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.fieldOf("base").forGetter(Modifier::base),
                Codec.DOUBLE.fieldOf("per_level").forGetter(Modifier::perLevel)
        ).apply(instance, Modifier::new));

        public double getModifier(int level) {
            // Linear in the level: base 1.0, per_level 0.5 and level 4 give 1.0 + 2.0 = 3.0, and
            // level 0 gives the base.
            return base + perLevel * level;
        }
    }

    // The range of a stat on one suit, as written in the armor's file
    public record StatCaps(String identifier, int minimum, int maximum) {
        /**
         * None of the three keys is optional; a file missing one fails to decode.
         */
        public static final Codec<StatCaps> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("identifier").forGetter(StatCaps::identifier),
                Codec.INT.fieldOf("minimum").forGetter(StatCaps::minimum),
                Codec.INT.fieldOf("maximum").forGetter(StatCaps::maximum)
        ).apply(instance, StatCaps::new));
    }
}
