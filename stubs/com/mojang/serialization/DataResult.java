// Stand-in for DataFixerUpper's DataResult: a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public Optional<R> result() {
        return this.message == null ? Optional.ofNullable(this.value) : Optional.empty();
    }

    public Optional<PartialResult<R>> error() {
        return Optional.ofNullable(this.message).map(PartialResult::new);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this.message == null ? success(function.apply(this.value)) : error(() -> this.message);
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        return this.message == null ? (DataResult<T>) function.apply(this.value) : error(() -> this.message);
    }

    /**
     * An error holds only its message here; DataFixerUpper's PartialResult also carries an
     * optional partial value.
     */
    public record PartialResult<R>(String message) {
    }
}
