// Stand-in for DataFixerUpper's DynamicOps: reads and writes one serialized format (numbers, strings, booleans, lists, maps).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createBoolean(boolean value);

    DataResult<Boolean> getBooleanValue(T input);

    T createList(Stream<T> elements);

    DataResult<Stream<T>> getStream(T input);

    T createMap(Stream<Pair<T, T>> entries);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    default T emptyMap() {
        return createMap(Stream.empty());
    }

    DataResult<T> get(T input, String key);

    T set(T input, String key, T value);
}
