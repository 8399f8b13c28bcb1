// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height;
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    protected void init() {}
    public void tick() {}
    public void onClose() { minecraft.gui.setScreen(null); }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Each widget becomes one text line at its y, where the game renders the widgets
        // themselves.
        renderables.forEach(widget -> graphics.text(font, Component.literal(widget.text()), 0, widget.y, 0));
    }

    public String draw() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        extractRenderState(graphics, 0, 0, 0);
        return graphics.toString();
    }
}
