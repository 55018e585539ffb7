// Stand-in for Minecraft (not the real game): a reference to a registered value.
package net.minecraft.core;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> extends Supplier<T> {
    T m_203334_();

    boolean m_203565_(ResourceKey<T> key);

    default T get() { return m_203334_(); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        /**
         * Returns value even if null; the real Reference throws when unbound.
         */
        @Override public T m_203334_() { return value; }
        @Override public boolean m_203565_(ResourceKey<T> other) { return key == other; }
    }
}
