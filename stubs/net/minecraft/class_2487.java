// Stand-in for Minecraft's NbtCompound: a map of named NBT elements with typed getters (0, false, "" or empty when
// the key is missing or of another type) and putters.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new Primitive(BYTE_TYPE, (byte) (value ? 1 : 0)));
    }

    public void method_10569(String key, int value) {
        entries.put(key, new Primitive(INT_TYPE, value));
    }

    public void method_10544(String key, long value) {
        entries.put(key, new Primitive(LONG_TYPE, value));
    }

    public void method_10548(String key, float value) {
        entries.put(key, new Primitive(FLOAT_TYPE, value));
    }

    public void method_10549(String key, double value) {
        entries.put(key, new Primitive(DOUBLE_TYPE, value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    public void method_25927(String key, UUID value) {
        // Stores the UUID as one element of type 11, written as two longs, unlike Minecraft, which
        // stores an int array of four ints.
        entries.put(key, new Primitive(UUID_TYPE, value));
    }

    private Number number(String key) {
        return entries.get(key) instanceof Primitive primitive && primitive.value() instanceof Number number ? number : 0;
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 string ? string.method_10714() : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.elementType() == type)) {
            return list;
        }
        return new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.entries.put(key, element.method_10707()));
        return copy;
    }

    @Override
    public class_2487 method_10707() {
        return method_10553();
    }

    @Override
    public byte method_10711() {
        return COMPOUND_TYPE;
    }

    @Override
    public String method_10714() {
        // Joins raw key:value pairs, so strings come out unquoted and numbers without type
        // suffixes, unlike Minecraft's SNBT text, which quotes strings and marks types, as in 1b.
        return entries.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue().method_10714())
                .collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            output.writeByte(entry.getValue().method_10711());
            output.writeUTF(entry.getKey());
            entry.getValue().method_10713(output);
        }
        output.writeByte(0);
    }

    static class_2487 read(DataInput input) throws IOException {
        class_2487 compound = new class_2487();
        // No nesting depth or size limit is checked while reading, unlike Minecraft, which tracks
        // both.
        for (byte type = input.readByte(); type != 0; type = input.readByte()) {
            String key = input.readUTF();
            compound.entries.put(key, class_2520.read(type, input));
        }
        return compound;
    }
}
