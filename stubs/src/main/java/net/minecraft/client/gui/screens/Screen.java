// Stand-in for the game's screen: its widgets, drawn as their labels, and the game's call on opening it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected int width, height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {}
    public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.font = minecraft.font; this.width = width; this.height = height; init(); }
    protected void init() {}
    protected void clearWidgets() { widgets.clear(); }
    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    public List<Button> children() { return widgets; }
    public void onClose() { minecraft.setScreenAndShow(null); }
    public boolean isPauseScreen() { return true; }
    /**
     * Writes each widget's label in brackets and ignores the mouse and delta; the game's screen
     * draws the widgets themselves.
     */
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) { for (Button b : widgets) g.text(font, "[" + b.getMessage().getString() + "]", 0, 0, -1, false); }
}
