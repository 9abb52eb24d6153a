// Stand-in for the game's start and Fabric Loader's: loads the mod's client entrypoint, then plays typed lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Main {
    /**
     * Ignores args and reads commands from standard input, one per line, where the game's start
     * launches the client from its arguments.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        new File("config").mkdirs();
        // The loader creates the class named under entrypoints.client in fabric.mod.json
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        // Takes only the first class listed under client, while Fabric Loader starts every listed
        // client entrypoint.
        Matcher m = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        m.find();
        ((ClientModInitializer) Class.forName(m.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            String rest = line.trim().substring(a[0].length()).trim();
            try {
                switch (a[0]) {
                    case "join" -> mc.player = new LocalPlayer(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    case "leave" -> mc.player = null;
                    case "move" -> { if (mc.player == null) System.out.println("no player"); else mc.player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])); }
                    case "block" -> mc.level.setBlock(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), new BlockState(new Block(a[4])));
                    case "key" -> mc.pressKey(Integer.parseInt(a[1]));
                    case "tick" -> mc.tick();
                    case "click" -> {
                        Button b = mc.screen == null ? null : mc.screen.children().stream().filter(w -> w.getMessage().getString().equals(rest)).findFirst().orElse(null);
                        if (b != null) b.onPress(); else System.out.println(mc.screen == null ? "no screen" : "no button " + rest);
                    }
                    case "look" -> {
                        if (mc.screen == null) { System.out.println("no screen"); continue; }
                        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
                        mc.screen.extractRenderState(g, 0, 0, 0);
                        g.texts.forEach(System.out::println);
                    }
                    default -> { if (!a[0].isEmpty()) System.out.println("unknown: " + line); }
                }
            } catch (RuntimeException e) {
                System.out.println("cannot " + line + ": " + e);
            }
        }
    }
}
