// Stand-in for Minecraft's NbtList: a list of NBT elements.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Any element type may be added, unlike Minecraft's list, which rejects an element whose type
 * differs from the first.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    // the type of the elements, or 0 while empty
    byte elementType() {
        return isEmpty() ? 0 : get(0).method_10711();
    }

    @Override
    public byte method_10711() {
        return LIST_TYPE;
    }

    @Override
    public String method_10714() {
        return stream().map(class_2520::method_10714).collect(Collectors.joining(",", "[", "]"));
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.method_10707()));
        return copy;
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        output.writeByte(elementType());
        output.writeInt(size());
        for (class_2520 element : this) {
            element.method_10713(output);
        }
    }

    static class_2499 read(DataInput input) throws IOException {
        class_2499 list = new class_2499();
        byte type = input.readByte();
        for (int size = input.readInt(); size > 0; size--) {
            list.add(class_2520.read(type, input));
        }
        return list;
    }
}
