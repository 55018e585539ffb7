// Stand-in for Minecraft (not the real game): a literal or translatable text.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final String key;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getKey() { return key; }
    /**
     * Translatable text yields its key here, never a translation.
     */
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && java.util.Objects.equals(c.key, key); }
    @Override public int hashCode() { return text.hashCode(); }
}
