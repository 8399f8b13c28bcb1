// Stand-in, with Brigadier's parser: a tree of nodes, read word by word.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.*;
import java.util.function.Predicate;

public class Commands {
    public static final int LEVEL_GAMEMASTERS = 2;
    private final Node root = literal("");

    public interface Command { int run(Context context) throws SyntaxException; }
    public record Context(CommandSourceStack getSource, Map<String, Object> arguments) {}

    public static class SyntaxException extends Exception {
        public SyntaxException(String message) { super(message); }
    }

    public static class Node {
        private final String name;
        private final IntegerArgumentType type;
        private final List<Node> children = new ArrayList<>();
        private Predicate<CommandSourceStack> requirement = source -> true;
        private Command command;

        private Node(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
        public Node then(Node child) { children.add(child); return this; }
        public Node requires(Predicate<CommandSourceStack> requirement) { this.requirement = requirement; return this; }
        public Node executes(Command command) { this.command = command; return this; }
    }

    public Commands() { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(this)); }
    public static Node literal(String name) { return new Node(name, null); }
    public static Node argument(String name, IntegerArgumentType type) { return new Node(name, type); }
    public static Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }
    public void register(Node command) { root.then(command); }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            Context context = new Context(source, new HashMap<>());
            SyntaxException unknown = new SyntaxException("Unknown or incomplete command: " + command);
            Node node = root;
            for (String word : command.substring(1).split(" +")) {
                Node parent = node;
                for (Node child : parent.children) {
                    // Unlike Brigadier, which prefers a matching literal over argument siblings,
                    // this takes the first permitted child in registration order, so an argument
                    // registered before a literal takes every word.
                    if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                        if (child.type != null) context.arguments().put(child.name, child.type.parse(word));
                        node = child;
                        break;
                    }
                }
                if (node == parent) throw unknown;
            }
            if (node.command == null) throw unknown;
            node.command.run(context);
        } catch (SyntaxException e) {
            source.sendFailure(net.minecraft.network.chat.Component.literal(e.getMessage()));
        }
    }
}
