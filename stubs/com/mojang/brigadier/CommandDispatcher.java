// Stand-in for Brigadier's command tree of literal and integer nodes, parsed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public interface Command<S> { int run(Context<S> context) throws SyntaxException; }

    public record Context<S>(S getSource, Map<String, Object> arguments) {}

    public static class SyntaxException extends Exception {
        public SyntaxException(String message) { super(message); }
    }

    public static class Node<S> {
        final String name;
        final IntegerArgumentType type;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        Command<S> command;

        public Node(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }
    }

    public void register(Node<S> command) { root.then(command); }

    public int execute(String input, S source) throws SyntaxException {
        Context<S> context = new Context<>(source, new HashMap<>());
        Node<S> node = root;
        for (String word : input.trim().split(" +")) {
            Node<S> parent = node;
            for (Node<S> child : parent.children) {
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    if (child.type != null) context.arguments().put(child.name, child.type.parse(word));
                    node = child;
                    break;
                }
            }
            if (node == parent) throw new SyntaxException("Unknown or incomplete command: " + input);
        }
        if (node.command == null) throw new SyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
