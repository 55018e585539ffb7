// Stand-in for DataFixerUpper (not the real library): a two-way conversion between a value and JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

/**
 * Reads and writes Gson JSON directly and throws on bad input, unlike DataFixerUpper, whose codecs
 * work through DynamicOps and report failure in a DataResult.
 */
public interface Codec<A> {
    /** Reads a value; throws {@link IllegalArgumentException} (with a message) on bad input. */
    A decode(JsonElement json);

    JsonElement encode(A value);

    Codec<Long> LONG = of(json -> {
        if (json instanceof JsonPrimitive p && p.isNumber()) return p.getAsLong();
        throw new IllegalArgumentException("Not a number: " + json);
    }, JsonPrimitive::new);

    Codec<String> STRING = of(json -> {
        if (json instanceof JsonPrimitive p && p.isString()) return p.getAsString();
        throw new IllegalArgumentException("Not a string: " + json);
    }, JsonPrimitive::new);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override public A decode(JsonElement json) { return decoder.apply(json); }
            @Override public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override public A decode(JsonObject object) {
                JsonElement json = object.get(name);
                if (json == null) throw new IllegalArgumentException("No key " + name + " in " + object);
                try {
                    return codec.decode(json);
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
                }
            }

            @Override public void encode(A value, JsonObject object) { object.add(name, codec.encode(value)); }
        };
    }
}
