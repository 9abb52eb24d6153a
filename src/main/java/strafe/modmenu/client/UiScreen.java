/*
 * Builds an in-game menu whose tabs send slash commands, toggle client-side flight, keep saved
 * positions in a text file, and copy a box of blocks to another file so it can be rebuilt with
 * setblock commands. The tab, both corners, the homes list and the toggles are static, so they
 * carry over between every instance of the screen in one session. Each button that changes them
 * calls init again, which rebuilds the widgets with fresh labels. Stream mode swaps coordinates
 * for random numbers and blocks the commands, stats, copy and paste actions.
 */
package strafe.modmenu.client;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class UiScreen extends Screen {
    /**
     * Selected tab: 0 is the main menu, 1 commands, 2 homes, 3 stats, 4 copier. Any other value
     * builds no widgets.
     */
    private static int tab = 0;
    private static BlockPos p1, p2;
    private static final List<String> homes = new ArrayList<>();
    /**
     * Resolved against the working directory when the class loads. The file holds one "x y z" line
     * per saved position.
     */
    private static final File HOMES_FILE = new File(System.getProperty("user.dir") + "/config/homes.txt");
    private static final File STRUCTURE_FILE = new File(System.getProperty("user.dir") + "/config/structure.txt");
    /**
     * Held only in memory and never read back from the player, so a label can disagree with
     * abilities changed some other way.
     */
    private static boolean fly = false, noFall = false, stream = false;
    private static final Random r = new Random();

    /**
     * Each new screen reloads homes from disk and replaces the in-memory list. If the file is
     * absent, the list is left unchanged.
     */
    public UiScreen() { super(Component.literal("M")); loadH(); }

    @Override protected void init() {
        // Button actions call init again on this same screen, so the old widgets must be removed
        // first or they would pile up under the new ones.
        this.clearWidgets();
        int cx = this.width / 2, cy = this.height / 2;

        if (tab == 0) {
            this.addRenderableWidget(Button.builder(Component.literal("Commands"), b -> { tab = 1; init(); }).bounds(cx - 60, cy - 45, 120, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Homes"), b -> { tab = 2; init(); }).bounds(cx - 60, cy - 20, 120, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Stats"), b -> { tab = 3; init(); }).bounds(cx - 60, cy + 5, 120, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Copier"), b -> { tab = 4; init(); }).bounds(cx - 60, cy + 30, 120, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal(stream ? "Stream: ON" : "Stream: OFF"), b -> { stream = !stream; init(); }).bounds(cx - 60, cy + 55, 120, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Close"), b -> this.onClose()).bounds(cx - 50, cy + 80, 100, 20).build());
        }
        else if (stream && (tab == 1 || tab == 3)) {
            // Stream mode hides the commands and stats tabs
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> { tab = 0; init(); }).bounds(cx - 50, cy, 100, 20).build());
        }
        else if (tab == 1) {
            this.addRenderableWidget(Button.builder(Component.literal("Creative"), b -> cmd("gamemode creative")).bounds(cx - 110, cy - 45, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Survival"), b -> cmd("gamemode survival")).bounds(cx - 110, cy - 20, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal(fly ? "Fly: ON" : "Fly: OFF"), b -> toggleFly()).bounds(cx + 10, cy - 45, 100, 20).build());
            // The flag flips before the command is sent, whether or not the server accepts it. It
            // sets the safe fall distance to 1024 blocks when on and 3 when off.
            this.addRenderableWidget(Button.builder(Component.literal(noFall ? "NoFall: ON" : "NoFall: OFF"), b -> { noFall = !noFall; cmd("attribute @s minecraft:safe_fall_distance base set " + (noFall ? "1024" : "3")); init(); }).bounds(cx + 10, cy - 20, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> { tab = 0; init(); }).bounds(cx - 50, cy + 25, 100, 20).build());
        }
        else if (tab == 2) {
            this.addRenderableWidget(Button.builder(Component.literal("Save Pos"), b -> saveH()).bounds(cx - 110, cy - 45, 100, 20).build());
            // The newest entry is passed unchanged as the tp arguments. In stream mode, that is
            // the random position stored when it was saved.
            this.addRenderableWidget(Button.builder(Component.literal("TP Last"), b -> { if (!homes.isEmpty()) cmd("tp " + homes.get(homes.size() - 1)); }).bounds(cx + 10, cy - 45, 100, 20).build());
            // Writing the now-empty list truncates the homes file.
            this.addRenderableWidget(Button.builder(Component.literal("Clear All"), b -> { homes.clear(); writeH(); init(); }).bounds(cx - 50, cy + 15, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> { tab = 0; init(); }).bounds(cx - 50, cy + 40, 100, 20).build());
        }
        else if (tab == 3) {
            // Each effect lasts one second; the trailing true hides its particles.
            this.addRenderableWidget(Button.builder(Component.literal("Heal 1 Heart"), b -> cmd("effect give @s minecraft:instant_health 1 0 true")).bounds(cx - 110, cy - 40, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Heal 2 Hearts"), b -> cmd("effect give @s minecraft:instant_health 1 1 true")).bounds(cx - 110, cy - 15, 100, 20).build());
            // Instant health heals 4 << amplifier points; 8 heals 1024, the most health a player can have.
            this.addRenderableWidget(Button.builder(Component.literal("Fully Heal"), b -> cmd("effect give @s minecraft:instant_health 1 8 true")).bounds(cx + 10, cy - 40, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Add 1 Heart"), b -> cmd("effect give @s minecraft:health_boost 99999 0 true")).bounds(cx + 10, cy - 15, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> { tab = 0; init(); }).bounds(cx - 50, cy + 30, 100, 20).build());
        }
        else if (tab == 4) {
            // blockPosition rounds the player's coordinates down to the block they stand in.
            this.addRenderableWidget(Button.builder(Component.literal("Set Pos 1"), b -> { if(check()) { p1 = minecraft.player.blockPosition(); init(); } }).bounds(cx - 110, cy - 45, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Set Pos 2"), b -> { if(check()) { p2 = minecraft.player.blockPosition(); init(); } }).bounds(cx - 110, cy - 20, 100, 20).build());
            // Copy needs both corners set and does nothing in stream mode.
            this.addRenderableWidget(Button.builder(Component.literal("Copy"), b -> { if(p1 != null && p2 != null && !stream) copyS(); }).bounds(cx + 10, cy - 45, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Paste"), b -> { if(!stream) pasteS(); }).bounds(cx + 10, cy - 20, 100, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> { tab = 0; init(); }).bounds(cx - 50, cy + 30, 100, 20).build());
        }
    }

    private boolean check() { return minecraft != null && minecraft.player != null; }
    /**
     * Nothing is sent without a player, and the server decides whether the command is allowed.
     */
    private void cmd(String s) { if (check()) minecraft.player.connection.sendCommand(s); }
    
    /**
     * Changes only the local player's ability flags. Switching off also clears flying so an
     * ongoing flight stops, then onUpdateAbilities applies the change.
     */
    private void toggleFly() {
        if (!check()) return;
        fly = !fly;
        minecraft.player.getAbilities().mayfly = fly;
        if (!fly) minecraft.player.getAbilities().flying = false;
        minecraft.player.onUpdateAbilities();
        init();
    }

    /**
     * Floors each axis, so x = -3.4 is saved as -4 rather than the -3 a plain cast gives. In
     * stream mode, x and z come from 0..4999 and y from 0..119.
     */
    private void saveH() {
        if (!check()) return;
        // In stream mode random coordinates are stored instead of the real position
        int x = stream ? r.nextInt(5000) : (int) Math.floor(minecraft.player.getX());
        int y = stream ? r.nextInt(120) : (int) Math.floor(minecraft.player.getY());
        int z = stream ? r.nextInt(5000) : (int) Math.floor(minecraft.player.getZ());
        homes.add(x + " " + y + " " + z); writeH(); init();
    }

    /**
     * Creates the config folder if needed and rewrites the whole file from the list. IO errors are
     * swallowed, so the disk can fall behind memory.
     */
    private void writeH() { try { if(!HOMES_FILE.getParentFile().exists()) HOMES_FILE.getParentFile().mkdirs(); try(PrintWriter w = new PrintWriter(new FileWriter(HOMES_FILE))) { for(String h : homes) w.println(h); } } catch(IOException e) {} }
    /**
     * The list is cleared inside the try, so a failed read leaves it empty.
     */
    private void loadH() { if(!HOMES_FILE.exists()) return; try { homes.clear(); homes.addAll(Files.readAllLines(HOMES_FILE.toPath())); } catch(IOException e) {} }

    /**
     * The first line holds the minimum corner, then one "dx,dy,dz,block" line per block, looping x
     * outermost and z innermost. Corners (10,64,5) and (8,65,5) give x 8..10, y 64..65 and z 5, so
     * six block lines follow the header.
     */
    private void copyS() {
        try(PrintWriter w = new PrintWriter(new FileWriter(STRUCTURE_FILE))) {
            int x1=Math.min(p1.getX(),p2.getX()), x2=Math.max(p1.getX(),p2.getX());
            int y1=Math.min(p1.getY(),p2.getY()), y2=Math.max(p1.getY(),p2.getY());
            int z1=Math.min(p1.getZ(),p2.getZ()), z2=Math.max(p1.getZ(),p2.getZ());
            w.println(x1+","+y1+","+z1);
            for(int x=x1; x<=x2; x++) for(int y=y1; y<=y2; y++) for(int z=z1; z<=z2; z++) {
                // Block.toString() yields "Block{namespace:id}"; keep only the id
                String b = minecraft.level.getBlockState(new BlockPos(x,y,z)).getBlock().toString().replace("Block{","").replace("}","");
                // Offsets are taken from the minimum corner, so they are never negative.
                w.println((x-x1)+","+(y-y1)+","+(z-z1)+","+b);
            }
        } catch(IOException e) {}
    }

    /**
     * Skips the header line and builds the copy from the player's current block position, not from
     * the stored corner. Command feedback is switched off around the setblock burst so chat is not
     * flooded, then switched back on.
     */
    private void pasteS() {
        if(!STRUCTURE_FILE.exists() || !check()) return;
        try { List<String> lines = Files.readAllLines(STRUCTURE_FILE.toPath()); BlockPos o = minecraft.player.blockPosition();
        minecraft.player.connection.sendCommand("gamerule send_command_feedback false");
        // A line needs at least four comma-separated fields. Fields 0 to 2 are offsets added to
        // the player's position, and field 3 is the block id; shorter lines are skipped.
        for(int i=1; i<lines.size(); i++) { String[] p = lines.get(i).split(","); if(p.length >= 4)
            minecraft.player.connection.sendCommand("setblock "+(o.getX()+Integer.parseInt(p[0]))+" "+(o.getY()+Integer.parseInt(p[1]))+" "+(o.getZ()+Integer.parseInt(p[2]))+" "+p[3]+" replace");
        } minecraft.player.connection.sendCommand("gamerule send_command_feedback true"); } catch(IOException e) {}
    }

    @Override public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float d) {
        super.extractRenderState(g, mx, my, d);
        int cx = this.width / 2, cy = this.height / 2;
        // Any non-zero tab shows HIDDEN in stream mode, including homes and copier. The homes
        // title includes the entry count.
        String s = tab == 0 ? "MENU" : (stream ? "HIDDEN" : (tab == 1 ? "COMMANDS" : (tab == 2 ? "HOMES: "+homes.size() : (tab == 3 ? "STATS" : "COPIER"))));
        // Centred horizontally by subtracting half the text width from the middle.
        g.text(font, s, cx - font.width(s)/2, cy - 65, 0xFF00FFFF, true);

        if (tab == 4) {
            // In stream mode, new random numbers are drawn on every render, so the shown corners
            // change each frame.
            String s1 = "P1: " + (p1 != null ? (stream ? r.nextInt(5000)+","+r.nextInt(120)+","+r.nextInt(5000) : p1.getX()+","+p1.getY()+","+p1.getZ()) : "-");
            String s2 = "P2: " + (p2 != null ? (stream ? r.nextInt(5000)+","+r.nextInt(120)+","+r.nextInt(5000) : p2.getX()+","+p2.getY()+","+p2.getZ()) : "-");
            g.text(font, s1, cx - font.width(s1)/2, cy + 5, 0xFFAAAAAA, true);
            g.text(font, s2, cx - font.width(s2)/2, cy + 17, 0xFFAAAAAA, true);
        }
    }
    /**
     * The game keeps running while the menu is open.
     */
    @Override public boolean isPauseScreen() { return false; }
}
