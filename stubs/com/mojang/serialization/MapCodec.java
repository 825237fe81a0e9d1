// Stand-in for DataFixerUpper's MapCodec: a codec whose saved fields go inline into an enclosing record.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * DataFixerUpper's MapCodec is no Codec.
 */
public interface MapCodec<A> extends Codec<A> {
    static <A> MapCodec<A> of(Codec<A> codec) {
        return new MapCodec<>() {
            @Override public Object encode(A value) { return codec.encode(value); }
            @Override public A decode(Object saved) { return codec.decode(saved); }
        };
    }

    @Override
    default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(Codec.super.xmap(to, from));
    }
}
