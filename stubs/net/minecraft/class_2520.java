// Stand-in for Minecraft's NbtElement: the common type of NBT values, with their binary form for packets.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

public interface class_2520 {
    byte BYTE_TYPE = 1, INT_TYPE = 3, LONG_TYPE = 4, FLOAT_TYPE = 5, DOUBLE_TYPE = 6, STRING_TYPE = 8, LIST_TYPE = 9, COMPOUND_TYPE = 10, UUID_TYPE = 11;

    byte method_10711();

    String method_10714();

    class_2520 method_10707();

    void method_10713(DataOutput output) throws IOException;

    static class_2520 read(byte type, DataInput input) throws IOException {
        return switch (type) {
            case STRING_TYPE -> class_2519.method_23256(input.readUTF());
            case LIST_TYPE -> class_2499.read(input);
            case COMPOUND_TYPE -> class_2487.read(input);
            default -> Primitive.read(type, input);
        };
    }

    // numbers, booleans (as bytes) and UUIDs
    record Primitive(byte type, Object value) implements class_2520 {
        @Override
        public byte method_10711() {
            return type;
        }

        @Override
        public String method_10714() {
            return String.valueOf(value);
        }

        @Override
        public class_2520 method_10707() {
            return this;
        }

        @Override
        public void method_10713(DataOutput output) throws IOException {
            switch (type) {
                case BYTE_TYPE -> output.writeByte((Byte) value);
                case INT_TYPE -> output.writeInt((Integer) value);
                case LONG_TYPE -> output.writeLong((Long) value);
                case FLOAT_TYPE -> output.writeFloat((Float) value);
                case DOUBLE_TYPE -> output.writeDouble((Double) value);
                default -> {
                    output.writeLong(((UUID) value).getMostSignificantBits());
                    output.writeLong(((UUID) value).getLeastSignificantBits());
                }
            }
        }

        static Primitive read(byte type, DataInput input) throws IOException {
            return new Primitive(type, switch (type) {
                case BYTE_TYPE -> input.readByte();
                case INT_TYPE -> input.readInt();
                case LONG_TYPE -> input.readLong();
                case FLOAT_TYPE -> input.readFloat();
                case DOUBLE_TYPE -> input.readDouble();
                // Every other id, such as short (2) or the array types, is read as two longs,
                // unlike Minecraft, which reads each type's own payload.
                default -> new UUID(input.readLong(), input.readLong());
            });
        }
    }
}
