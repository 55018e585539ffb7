// Stand-in for Brigadier (not the real library): command tree with greedy parsing, execution and completion.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        // Returns whatever node the root holds under this literal after adding, where Brigadier
        // returns the node just built.
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        String input = parse.getInput();
        if (parse.getCursor() < input.length()) {
            if (parse.getNodes().isEmpty()) throw new CommandSyntaxException("Unknown command", input, 0);
            int at = input.charAt(parse.getCursor()) == ' ' ? parse.getCursor() + 1 : parse.getCursor();
            throw new CommandSyntaxException("Incorrect argument for command", input, at);
        }
        CommandNode<S> last = parse.getLastNode();
        if (last == null || last.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        }
        // Only the last matched node's command runs, once; this stub has no redirects, forks or
        // result modifiers, which Brigadier supports.
        return last.getCommand().run(parse.getContext());
    }

    /** Matches nodes greedily, one token per node, tokens separated by single spaces; stops at the first miss. */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        List<ParseResults.ParsedNode<S>> nodes = new ArrayList<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int before = reader.getCursor();
            if (node != root) {
                if (reader.peek() != ' ') break;
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = parseChild(node, reader, source, arguments);
            if (next == null) {
                reader.setCursor(before);
                break;
            }
            nodes.add(new ParseResults.ParsedNode<>(next, start, reader.getCursor()));
            node = next;
        }
        return new ParseResults<>(new CommandContext<>(source, input, arguments), nodes, reader.getCursor());
    }

    private CommandNode<S> parseChild(CommandNode<S> parent, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        List<CommandNode<S>> candidates = new ArrayList<>(parent.getChildren());
        // Literals are tried first, and the first child that parses and is followed by a space or
        // the end wins; Brigadier instead parses every relevant child and keeps the parse that got
        // furthest.
        candidates.sort(Comparator.comparingInt(n -> n instanceof LiteralCommandNode ? 0 : 1));
        for (CommandNode<S> child : candidates) {
            if (!child.canUse(source)) continue;
            Map<String, Object> parsed = new HashMap<>();
            try {
                child.parse(reader, parsed);
                if (!reader.canRead() || reader.peek() == ' ') {
                    arguments.putAll(parsed);
                    return child;
                }
            } catch (CommandSyntaxException ignored) {
                // try the next child
            }
            reader.setCursor(start);
        }
        return null;
    }

    /**
     * Suggestions for the last token of the input: if the last matched node ends the input, its siblings
     * (retyping that token); otherwise the children of the last matched node, after the separating space.
     * Only texts starting with the typed token (ignoring case) are kept, sorted.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getInput();
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        int n = nodes.size();
        CommandNode<S> parent;
        int start;
        if (n > 0 && nodes.get(n - 1).end() == input.length()) {
            parent = n > 1 ? nodes.get(n - 2).node() : root;
            start = nodes.get(n - 1).start();
        } else {
            parent = n > 0 ? nodes.get(n - 1).node() : root;
            start = parse.getCursor();
            if (parent != root) {
                if (start >= input.length() || input.charAt(start) != ' ') return Suggestions.empty();
                start++;
            }
        }
        String typed = input.substring(start).toLowerCase(Locale.ROOT);
        List<Suggestion> result = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(parse.getSource())) continue;
            try {
                for (Suggestion s : child.listSuggestions(parse.getContext(), new SuggestionsBuilder(input, start)).join().getList()) {
                    if (s.getText().toLowerCase(Locale.ROOT).startsWith(typed) && !result.contains(s)) result.add(s);
                }
            } catch (CommandSyntaxException | RuntimeException ignored) {
                // a failing provider contributes nothing
            }
        }
        result.sort(Comparator.comparing(Suggestion::getText));
        return CompletableFuture.completedFuture(new Suggestions(result));
    }
}
