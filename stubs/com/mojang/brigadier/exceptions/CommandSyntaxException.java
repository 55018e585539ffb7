// Stand-in for Brigadier (not the real library): the checked error thrown for bad command input.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message) {
        this(message.getString());
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(input == null ? message : message + " at position " + cursor + ": " + input);
        this.input = input;
        this.cursor = cursor;
    }

    /** The command line, or null when the error has no position. */
    public String getInput() { return input; }

    /** Position in the input, or -1. */
    public int getCursor() { return cursor; }
}
