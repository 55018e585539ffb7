// Stand-in for Brigadier (not the real library): one completion text that replaces the input from a start index.
package com.mojang.brigadier.suggestion;

import java.util.Objects;

public final class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    public int getStart() { return start; }
    public String getText() { return text; }

    /** The input with this suggestion put in place of everything from start on. */
    public String apply(String input) {
        return input.substring(0, start) + text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.start == start && s.text.equals(text);
    }

    @Override
    public int hashCode() { return Objects.hash(start, text); }

    @Override
    public String toString() { return text; }
}
