// Stand-in for DataFixerUpper's Codec: decodes a value from, and encodes it to, any DynamicOps format (JsonOps here).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Stream;

public interface Codec<A> {
    Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Integer> INT = primitive((ops, input) -> ops.getNumberValue(input).map(Number::intValue), DynamicOps::createNumeric);
    Codec<Float> FLOAT = primitive((ops, input) -> ops.getNumberValue(input).map(Number::floatValue), DynamicOps::createNumeric);
    Codec<Double> DOUBLE = primitive((ops, input) -> ops.getNumberValue(input).map(Number::doubleValue), DynamicOps::createNumeric);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    /**
     * The second value is always ops.empty() here, while a DataFixerUpper record codec returns its
     * input there.
     */
    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return parse(ops, input).map(value -> Pair.of(value, ops.empty()));
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(elements -> all(elements.map(element -> Codec.this.parse(ops, element))));
            }

            // The prefix is ignored here; DataFixerUpper's list codec builds the list into it.
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                return all(input.stream().map(element -> Codec.this.encodeStart(ops, element))).map(elements -> ops.createList(elements.stream()));
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> all(entries.map(entry -> keyCodec.parse(ops, entry.getFirst())
                        .flatMap(key -> elementCodec.parse(ops, entry.getSecond()).map(value -> Pair.of(key, value)))))).map(pairs -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    pairs.forEach(pair -> map.put(pair.getFirst(), pair.getSecond()));
                    return map;
                });
            }

            // The prefix is ignored here too, where DataFixerUpper's map codec merges the entries
            // into it.
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                return all(input.entrySet().stream().map(entry -> keyCodec.encodeStart(ops, entry.getKey())
                        .flatMap(key -> elementCodec.encodeStart(ops, entry.getValue()).map(value -> Pair.of(key, value))))).map(pairs -> ops.createMap(pairs.stream()));
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return new Codec<>() {
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return Codec.this.parse(ops, input).flatMap(to);
            }

            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(value -> Codec.this.encode(value, ops, prefix));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(value -> DataResult.success(to.apply(value)), value -> DataResult.success(from.apply(value)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, value -> DataResult.success(from.apply(value)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).flatMap(value -> Codec.this.parse(ops, value));
            }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return encodeStart(ops, input).map(value -> ops.set(prefix, name, value));
            }
        };
    }

    // As in the DataFixerUpper of Minecraft 1.20.4, a missing field or one that fails to decode is empty.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(ops.get(input, name).flatMap(value -> Codec.this.parse(ops, value)).result());
            }

            public <T> DataResult<T> encode(Optional<A> input, DynamicOps<T> ops, T prefix) {
                return input.isPresent() ? encodeStart(ops, input.get()).map(value -> ops.set(prefix, name, value)) : DataResult.success(prefix);
            }
        };
    }

    // The default is taken as Object (DataFixerUpper: A) so that a raw default such as ServerAnim's `new HashMap()`
    // does not make the call unchecked, which would erase the MapCodec's type and with it forGetter's.
    @SuppressWarnings("unchecked")
    default MapCodec<A> optionalFieldOf(String name, Object defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse((A) defaultValue), value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.ofNullable(value));
    }

    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, Object, DataResult<A>> reader, BiFunction<DynamicOps<Object>, A, Object> writer) {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return reader.apply((DynamicOps<Object>) ops, input);
            }

            // The prefix is ignored; DataFixerUpper's primitive codecs merge into it and fail
            // unless it is empty.
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success((T) writer.apply((DynamicOps<Object>) ops, input));
            }
        };
    }

    /**
     * Errors of every element are joined with "; " and the values that did decode are dropped,
     * where DataFixerUpper's list and map codecs keep them as a partial result.
     */
    private static <E> DataResult<List<E>> all(Stream<DataResult<E>> results) {
        List<E> values = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        results.forEach(result -> result.error().ifPresentOrElse(error -> errors.add(error.message()), () -> values.add(result.result().orElse(null))));
        return errors.isEmpty() ? DataResult.success(values) : DataResult.error(() -> String.join("; ", errors));
    }
}
