// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

public class RegisterCommandsEvent extends net.neoforged.bus.api.Event {
    private final CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
    public CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher() { return dispatcher; }
}
