// Stand-in.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
    public V decode(B buffer) { return decoder.apply(buffer); }
    public void encode(B buffer, V value) { encoder.accept(buffer, value); }
    /**
     * Encoding ignores the given value, unlike the game's unit codec, which throws when the value
     * differs from the one given here.
     */
    public static <B, V> StreamCodec<B, V> unit(V value) { return new StreamCodec<>((buffer, ignored) -> {}, buffer -> value); }

    public static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
            BiFunction<T1, T2, C> factory) {
        return composite(c1, g1, c2, g2, unit(null), value -> null, (a, b, none) -> factory.apply(a, b));
    }

    public static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
            StreamCodec<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> factory) {
        return new StreamCodec<>((buffer, value) -> {
            c1.encode(buffer, g1.apply(value));
            c2.encode(buffer, g2.apply(value));
            c3.encode(buffer, g3.apply(value));
        }, buffer -> factory.apply(c1.decode(buffer), c2.decode(buffer), c3.decode(buffer)));
    }
}
