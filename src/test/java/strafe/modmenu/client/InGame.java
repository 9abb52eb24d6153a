package strafe.modmenu.client;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;

/** The game with the mod loaded as the loader loads it and a player at 10.5 64 -3.2; the menu is driven as a player does. */
abstract class InGame {
    final Minecraft mc = new Minecraft();
    final File homes = new File("config/homes.txt"), structure = new File("config/structure.txt");

    /** The loader starts the mod once for the game's run. */
    @BeforeAll static void load() { new ModMenuClient().onInitializeClient(); }

    @BeforeEach void start() {
        new File("config").mkdirs(); homes.delete(); structure.delete();
        mc.player = new LocalPlayer(10.5, 64, -3.2);
    }

    void press() { mc.pressKey(268); mc.tick(); }
    /** Opens the menu on its main tab with stream mode off, whatever an earlier test left. */
    void open() { press(); if (find("Back") != null) click("Back"); if (find("Stream: ON") != null) click("Stream: ON"); }
    Button find(String label) { return mc.screen.children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElse(null); }
    void click(String label) { find(label).onPress(); }
    List<String> look() { GuiGraphicsExtractor g = new GuiGraphicsExtractor(); mc.screen.extractRenderState(g, 0, 0, 0); return g.texts; }
    List<String> sent() { return mc.player.connection.sent; }
}
