/*
 * Holds one animation decoded through CODEC: a length, rotation and position keyframe tracks keyed
 * by time strings, and effects keyed by tick strings. The constructor copies the tracks into
 * TreeMaps ordered by the numeric value of their keys, so lookups can use floorEntry and
 * ceilingEntry. frame picks a track by Type, converts the tick to seconds and blends the two
 * surrounding keyframes linearly.
 */
package bond.thematic.api.registries.anims;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class ServerAnim
{
    public static final Codec<ServerAnim> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.DOUBLE.fieldOf("length").forGetter(ServerAnim::length),
                    Codec.unboundedMap(Codec.STRING, Codec.FLOAT.listOf()).optionalFieldOf("rotation", new HashMap()).forGetter(ServerAnim::rotation),
                    Codec.unboundedMap(Codec.STRING, Codec.FLOAT.listOf()).optionalFieldOf("position", new HashMap()).forGetter(ServerAnim::position),
                    Codec.unboundedMap(Codec.STRING, AnimEffect.CODEC).optionalFieldOf("effects", new HashMap()).forGetter(ServerAnim::effects)
            ).apply(instance, ServerAnim::new)
    );
    private final double length;
    private final NavigableMap<String, List<Float>> rotation;
    private final NavigableMap<String, List<Float>> position;
    private final NavigableMap<String, AnimEffect> effects;

    public ServerAnim(double length, Map<String, List<Float>> rotation, Map<String, List<Float>> position, Map<String, AnimEffect> effects) {
        this.length = length;
        // Ordering by parsed double puts "10.0" after "2.0", unlike text order. Keys that do not
        // parse throw NumberFormatException when compared, and keys of equal value such as "1" and
        // "1.0" collapse into one entry.
        this.rotation = new TreeMap<>(Comparator.comparingDouble(Double::parseDouble));
        this.rotation.putAll(rotation);
        this.position = new TreeMap<>(Comparator.comparingDouble(Double::parseDouble));
        this.position.putAll(position);
        // Effects keep plain string order, since they are only looked up by exact key.
        this.effects = new TreeMap<>(effects);
    }


    public double length()
    {
        return this.length;
    }

    public NavigableMap<String, List<Float>> rotation()
    {
        return this.rotation;
    }

    public NavigableMap<String, List<Float>> position()
    {
        return this.position;
    }

    public NavigableMap<String, AnimEffect> effects()
    {
        return this.effects;
    }

    public enum Type
    {
        ROTATION,
        POSITION
    }

    public List<Float> interpolateKeyframe(NavigableMap<String, List<Float>> keyframes, double time) {
        // The time is turned back into a string, which the comparator parses again, so lookup
        // matches stored keys by value: tick 10 gives "0.5".
        Map.Entry<String, List<Float>> floorEntry = keyframes.floorEntry(String.valueOf(time));
        Map.Entry<String, List<Float>> ceilingEntry = keyframes.ceilingEntry(String.valueOf(time));

        if (floorEntry == null && ceilingEntry == null) {
            // An empty track cannot be sampled, so rotationKeyframe or positionKeyframe on an
            // animation without that field throws.
            throw new IllegalArgumentException("No keyframes available for interpolation.");
        }
        // Before the first keyframe or after the last one, the nearest keyframe is returned as is,
        // with no extrapolation.
        if (floorEntry == null) {
            return ceilingEntry.getValue();
        }
        if (ceilingEntry == null) {
            return floorEntry.getValue();
        }

        float floorTime = Float.parseFloat(floorEntry.getKey());
        float ceilingTime = Float.parseFloat(ceilingEntry.getKey());
        List<Float> floorKeyframe = floorEntry.getValue();
        List<Float> ceilingKeyframe = ceilingEntry.getValue();

        // An exact hit makes floor and ceiling the same entry; returning here also avoids dividing
        // by zero.
        if (floorTime == ceilingTime) {
            return floorKeyframe;
        }

        // Example: time 0.5 between keyframes 0.0 → [0,0,0] and 1.0 → [10,20,30] gives fraction
        // 0.5 and [5,10,15]. Both lists need at least three values.
        float fraction = (float) ((time - floorTime) / (ceilingTime - floorTime));
        float interpolatedX = floorKeyframe.get(0) + fraction * (ceilingKeyframe.get(0) - floorKeyframe.get(0));
        float interpolatedY = floorKeyframe.get(1) + fraction * (ceilingKeyframe.get(1) - floorKeyframe.get(1));
        float interpolatedZ = floorKeyframe.get(2) + fraction * (ceilingKeyframe.get(2) - floorKeyframe.get(2));

        return List.of(interpolatedX, interpolatedY, interpolatedZ);
    }

    public List<Float> rotationKeyframe(int tick) {
        double time = tick / 20.0;  // Convert tick to seconds (20 ticks per second)
        return interpolateKeyframe(rotation, time);
    }

    public List<Float> positionKeyframe(int tick) {
        double time = tick / 20.0;  // Convert tick to seconds (20 ticks per second)
        return interpolateKeyframe(position, time);
    }

    public AnimEffect effectFrame(int tick) {
        // Unlike the tracks, effects use the exact tick as an integer string, such as "20" rather
        // than seconds, and give null when no entry matches.
        return effects().get(Integer.toString(tick));
    }

    public List<Float> frame(int tick, Type type) {
        if (type.equals(Type.ROTATION)) {
            return rotationKeyframe(tick);
        } else if (type.equals(Type.POSITION)) {
            return positionKeyframe(tick);
        } else {
            throw new IllegalArgumentException("Invalid type: " + type + ". Expected 'rotation' or 'position'.");
        }
    }

    @Override
    public String toString() {
        return "ServerAnim{" +
                "length=" + length +
                ", rotation=" + rotation.entrySet().stream()
                .map(entry -> entry.getKey() + ": " + entry.getValue())
                .collect(Collectors.joining(", ", "{", "}")) +
                ", position=" + position.entrySet().stream()
                .map(entry -> entry.getKey() + ": " + entry.getValue())
                .collect(Collectors.joining(", ", "{", "}")) +
                '}';
    }
}
