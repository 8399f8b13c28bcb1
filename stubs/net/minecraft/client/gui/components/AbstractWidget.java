// Stand-in.
package net.minecraft.client.gui.components;

public abstract class AbstractWidget {
    public boolean active = true;
    public int y;

    public abstract String text();
}
