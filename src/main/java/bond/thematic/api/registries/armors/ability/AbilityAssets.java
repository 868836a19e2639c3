/*
 * Holds an ability's optional asset references: a client animation name, a server animation, a
 * texture and a sound. Missing fields are stored as null, and encoding turns a null back into an
 * absent field, so data round-trips. The sound is kept as a string and resolved through the sound
 * event registry only when convertedSound is called.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.anims.ServerAnim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class AbilityAssets {
    /**
     * Every field is optional, so an empty object decodes to assets with all four null.
     */
    public static final Codec<AbilityAssets> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("anim").forGetter((AbilityAssets assets) -> Optional.ofNullable(assets.anim)),
            ServerAnim.CODEC.optionalFieldOf("server_anim").forGetter((AbilityAssets assets) -> Optional.ofNullable(assets.serverAnim)),
            Codec.STRING.optionalFieldOf("texture").forGetter((AbilityAssets assets) -> Optional.ofNullable(assets.texture)),
            Codec.STRING.optionalFieldOf("sound").forGetter((AbilityAssets assets) -> Optional.ofNullable(assets.sound))
    ).apply(instance, AbilityAssets::new));

    private final String anim;
    private final ServerAnim serverAnim;
    private final String texture;
    private final String sound;

    /**
     * Same state as decoding an empty object.
     */
    public AbilityAssets() {
        this(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty());
    }

    /**
     * Used by the codec; unwraps each Optional into a nullable field.
     */
    private AbilityAssets(Optional<String> anim, Optional<ServerAnim> serverAnim, Optional<String> texture, Optional<String> sound) {
        this.anim = anim.orElse(null);
        this.serverAnim = serverAnim.orElse(null);
        this.texture = texture.orElse(null);
        this.sound = sound.orElse(null);
    }

    public String anim() {
        return anim;
    }

    public ServerAnim serverAnim() {
        return serverAnim;
    }

    public String texture() {
        return texture;
    }

    public class_3414 convertedSound() {
        // A null sound returns null without a registry lookup; otherwise the id is parsed and
        // looked up on each call.
        return sound == null ? null : class_7923.field_41172.method_10223(class_2960.method_12829(sound));
    }
}
