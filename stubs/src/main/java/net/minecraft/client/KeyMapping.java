// Stand-in for the game's key mapping: counts the presses of its key until they are consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The registered mappings; only these see key presses. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int keyCode;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.keyCode = keyCode; }
    static void click(int keyCode) { for (KeyMapping k : ALL) if (k.keyCode == keyCode) k.clicks++; }
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
    public record Category(Identifier id) {}
}
