// Stand-in for the game's renderer, which is not rebuilt: it keeps each text drawn, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();
    public void text(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); }
}
