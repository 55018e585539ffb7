// Stand-in for Brigadier (not the real library): the outcome of parsing a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;

public class ParseResults<S> {
    /** A matched node and the input range [start, end) it consumed. */
    public record ParsedNode<S>(CommandNode<S> node, int start, int end) {
    }

    private final CommandContext<S> context;
    private final List<ParsedNode<S>> nodes;
    private final int cursor;

    public ParseResults(CommandContext<S> context, List<ParsedNode<S>> nodes, int cursor) {
        this.context = context;
        this.nodes = List.copyOf(nodes);
        this.cursor = cursor;
    }

    public CommandContext<S> getContext() { return context; }
    public String getInput() { return context.getInput(); }
    public S getSource() { return context.getSource(); }
    public List<ParsedNode<S>> getNodes() { return nodes; }

    /** End of the consumed input. */
    public int getCursor() { return cursor; }

    public String getRemaining() { return getInput().substring(cursor); }

    /** The last matched node, or null when nothing matched. */
    public CommandNode<S> getLastNode() { return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1).node(); }

}
