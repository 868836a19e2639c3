// Stand-in for Minecraft's PacketByteBuf: a netty buffer sharing its parent's bytes (with its own indices), plus the
// Minecraft values Thematic writes and their readers.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import org.joml.Vector3f;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf parent) {
        super(parent);
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte part;
        // No length limit applies, unlike Minecraft, which throws once a VarInt runs past five
        // bytes.
        do {
            part = readByte();
            value |= (part & 0x7F) << shift;
            shift += 7;
        } while ((part & 0x80) != 0);
        return value;
    }

    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_10800(int maxLength) {
        // maxLength is ignored, unlike Minecraft, which throws when the string is longer.
        byte[] bytes = new byte[method_10816()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_52964(boolean value) {
        writeBoolean(value);
        return this;
    }

    public class_2540 method_10807(class_2338 pos) {
        // Three ints are written, unlike Minecraft, which packs the position into one long.
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }

    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    public class_2960 method_10810() {
        return class_2960.method_12829(method_10800(32767));
    }

    public void method_49068(Vector3f vector) {
        writeFloat(vector.x());
        writeFloat(vector.y());
        writeFloat(vector.z());
    }

    public Vector3f method_49069() {
        return new Vector3f(readFloat(), readFloat(), readFloat());
    }

    // a null element is written as the end tag 0
    public class_2540 method_10794(class_2520 nbt) {
        try {
            writeByte(nbt == null ? 0 : nbt.method_10711());
            if (nbt != null) nbt.method_10713(new ByteBufOutputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public class_2487 method_10798() {
        try {
            byte type = readByte();
            return type == 0 ? null : (class_2487) class_2520.read(type, new ByteBufInputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_2540 method_10793(class_1799 stack) {
        writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            // Writes the item's identifier as a string, unlike Minecraft, which writes its numeric
            // registry id as a VarInt.
            method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
            writeByte(stack.method_7947());
            method_10794(stack.method_7969());
        }
        return this;
    }

    public class_1799 method_10819() {
        if (!readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(method_10810()), readByte());
        stack.method_7980(method_10798());
        return stack;
    }
}
