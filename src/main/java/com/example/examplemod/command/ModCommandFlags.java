/*
 * Holds one constant flag, HAS_COMMANDS, fixed at false.
 */
package com.example.examplemod.command;

public class ModCommandFlags {
    public static final boolean HAS_COMMANDS = false;
}
