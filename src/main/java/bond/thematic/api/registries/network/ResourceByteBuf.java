/*
 * Wraps a packet buffer so codec-described objects can travel as JSON text: writeCodec encodes
 * with the codec and writes the text, readCodec reads the text and decodes it, so each read must
 * use the same codec and come in the same order as its write.
 */
package bond.thematic.api.registries.network;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_2540;

// A packet buffer that also carries data-file objects, written as their codec's JSON
public class ResourceByteBuf extends class_2540 {

    public ResourceByteBuf(class_2540 parent) {
        super(parent);
    }

    public <T> void writeCodec(Codec<T> codec, T value) {
        // If encoding fails, result() is empty and orElseThrow throws, so nothing is written; a
        // failed decode in readCodec throws the same way instead of returning null.
        method_10814(codec.encodeStart(JsonOps.INSTANCE, value).result().orElseThrow().toString());
    }

    public <T> T readCodec(Codec<T> codec) {
        return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(method_10800(32767))).result().orElseThrow();
    }
}
