// Stand-in for DataFixerUpper (not the real library): builds a codec for a record-like class from its field codecs.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/** A part of the object O: how to read a value F from its JSON object, and how to write O's part back. */
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;
    private final BiConsumer<O, JsonObject> encoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> field(MapCodec<F> codec, Function<O, F> getter) {
        return new RecordCodecBuilder<>(codec::decode, (o, json) -> codec.encode(getter.apply(o), json));
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return Codec.of(json -> {
            // Throws on any JSON that is not an object, where DataFixerUpper would return an error
            // result.
            if (!(json instanceof JsonObject object)) throw new IllegalArgumentException("Not a JSON object: " + json);
            return record.decoder.apply(object);
        }, value -> {
            JsonObject object = new JsonObject();
            record.encoder.accept(value, object);
            return object;
        });
    }

    public static final class Instance<O> {
        private Instance() { }

        /**
         * Only a two-field group exists here, whereas DataFixerUpper's Instance offers group
         * overloads for one to sixteen fields.
         */
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<T1, T2, R> function) {
            return new RecordCodecBuilder<>(json -> function.apply(t1.decoder.apply(json), t2.decoder.apply(json)),
                    (o, json) -> {
                        t1.encoder.accept(o, json);
                        t2.encoder.accept(o, json);
                    });
        }
    }
}
