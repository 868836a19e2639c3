// Stand-in for Minecraft's Registry: a two-way map between identifiers and values. A registry with a default id
// (items, blocks) answers unknown ids with the default value.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    public class_2378(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T method_10223(class_2960 id) {
        T value = values.get(id);
        return value != null || defaultId == null ? value : values.get(defaultId);
    }

    public class_2960 method_10221(T value) {
        return ids.getOrDefault(value, defaultId);
    }

    public boolean method_10250(class_2960 id) {
        return values.containsKey(id);
    }

    public Codec<T> method_39673() {
        return Codec.STRING.comapFlatMap(string -> {
            class_2960 id = class_2960.method_12829(string);
            return id != null && method_10250(id) ? DataResult.success(method_10223(id)) : DataResult.error(() -> "Unknown registry key: " + string);
        }, value -> method_10221(value).toString());
    }
}
