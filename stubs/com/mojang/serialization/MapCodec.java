// Stand-in for DataFixerUpper's MapCodec: a codec for one field (or a group of fields) of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Fields are read from and written to a plain T here; DataFixerUpper's MapCodec takes a
     * MapLike and a RecordBuilder.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);

    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>() {
            public <T> DataResult<S> decode(DynamicOps<T> ops, T input) {
                return MapCodec.this.decode(ops, input).map(to);
            }

            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return MapCodec.this.encode(from.apply(input), ops, prefix);
            }
        };
    }

    public Codec<A> codec() {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> MapCodec.this.decode(ops, input));
            }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return MapCodec.this.encode(input, ops, prefix.equals(ops.empty()) ? ops.emptyMap() : prefix);
            }
        };
    }
}
