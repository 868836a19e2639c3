// Stand-in for DataFixerUpper's Products: the field groups of a RecordCodecBuilder.Instance, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function8;
import com.mojang.datafixers.util.Function10;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;

/**
 * Only groups of 2, 3, 4, 8 and 10 fields exist here; DataFixerUpper's Products has other sizes
 * too.
 */
@SuppressWarnings("unchecked")
public final class Products {
    public abstract static class Product<O> {
        protected final RecordCodecBuilder<O, ?>[] fields;

        protected Product(RecordCodecBuilder<O, ?>[] fields) {
            this.fields = fields;
        }
    }

    public static final class P2<O, T1, T2> extends Product<O> {
        @SafeVarargs
        public P2(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) {
            return instance.ap(values -> function.apply((T1) values[0], (T2) values[1]), this.fields);
        }
    }

    public static final class P3<O, T1, T2, T3> extends Product<O> {
        @SafeVarargs
        public P3(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) {
            return instance.ap(values -> function.apply((T1) values[0], (T2) values[1], (T3) values[2]), this.fields);
        }
    }

    public static final class P4<O, T1, T2, T3, T4> extends Product<O> {
        @SafeVarargs
        public P4(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.ap(values -> function.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3]), this.fields);
        }
    }

    public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends Product<O> {
        @SafeVarargs
        public P8(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) {
            return instance.ap(values -> function.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3], (T5) values[4], (T6) values[5], (T7) values[6], (T8) values[7]), this.fields);
        }
    }

    public static final class P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> extends Product<O> {
        @SafeVarargs
        public P10(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> function) {
            return instance.ap(values -> function.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3], (T5) values[4], (T6) values[5], (T7) values[6], (T8) values[7], (T9) values[8], (T10) values[9]), this.fields);
        }
    }
}
