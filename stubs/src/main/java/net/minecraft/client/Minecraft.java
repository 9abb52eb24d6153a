// Stand-in for the game client: its player, level and open screen, key presses and client ticks.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** Null while no player is in the world. */
    public LocalPlayer player;
    public ClientLevel level = new ClientLevel();
    /** The open screen, or null. */
    public Screen screen;
    public final Font font = new Font();

    public void setScreenAndShow(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }
    public void pressKey(int keyCode) { KeyMapping.click(keyCode); }
    public void tick() { for (ClientTickEvents.EndTick t : ClientTickEvents.END_CLIENT_TICK.listeners()) t.onEndTick(this); }
}
