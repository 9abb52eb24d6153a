/*
 * Drives the menu as a player would, by key, buttons and drawn labels, checking the commands sent,
 * player abilities and homes file each tab yields. Stream mode swaps coordinates for HIDDEN and
 * stops copying and pasting.
 */
package strafe.modmenu.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.player.LocalPlayer;

class ModMenuClientTest extends InGame {
    @Test void homeKeyOpensMenuOnlyWithPlayer() {
        // The press is only counted here; the menu appears on the following tick.
        mc.pressKey(268); assertNull(mc.screen);
        mc.tick(); assertInstanceOf(UiScreen.class, mc.screen);
        mc.setScreenAndShow(null); mc.player = null;
        // Two presses made while no player exists must not open the menu once a player appears.
        mc.pressKey(268); press(); mc.player = new LocalPlayer(0, 0, 0); mc.tick();
        assertNull(mc.screen);
    }

    @Test void menuOpensTabsAndComesBackAsLeft() {
        open();
        // Each button is drawn as its bracketed label, followed by the MENU title.
        assertEquals(List.of("[Commands]", "[Homes]", "[Stats]", "[Copier]", "[Stream: OFF]", "[Close]", "MENU"), look());
        assertFalse(mc.screen.isPauseScreen());
        for (String tab : List.of("Commands", "Homes", "Stats", "Copier")) {
            click(tab); assertTrue(look().stream().anyMatch(s -> s.startsWith(tab.toUpperCase())));
            click("Back"); assertTrue(look().contains("MENU"));
        }
        // Closing and reopening with the key returns to the last tab shown, not the main menu.
        click("Stats"); mc.screen.onClose(); press();
        assertTrue(look().contains("STATS"));
        click("Back"); click("Close");
        assertNull(mc.screen);
    }

    @Test void gamemodeButtons() {
        open(); click("Commands"); click("Creative"); click("Survival");
        assertEquals(List.of("gamemode creative", "gamemode survival"), sent());
    }

    @Test void flyGivesAndTakesFlight() {
        open(); click("Commands"); mc.player.getAbilities().flying = true;
        click("Fly: OFF");
        assertTrue(mc.player.getAbilities().mayfly && mc.player.getAbilities().flying);
        // Turning flight off clears both mayfly and flying, and the label flips back.
        click("Fly: ON");
        assertFalse(mc.player.getAbilities().mayfly || mc.player.getAbilities().flying);
        assertNotNull(find("Fly: OFF"));
    }

    @Test void noFallSetsSafeFallDistance() {
        open(); click("Commands"); click("NoFall: OFF"); click("NoFall: ON");
        String set = "attribute @s minecraft:safe_fall_distance base set ";
        // On sets the safe fall distance to 1024 blocks, Off sets it back to 3.
        assertEquals(List.of(set + "1024", set + "3"), sent());
        assertNotNull(find("NoFall: OFF"));
    }

    @Test void homesSaveTeleportReloadAndClear() throws Exception {
        open(); click("Homes"); click("Clear All"); click("TP Last");
        assertEquals(List.of(), sent());
        click("Save Pos"); mc.player.setPos(1, 2, 3); click("Save Pos"); click("TP Last");
        // The file holds one floored block position per line, so 10.5,64,-3.2 is saved as 10 64
        // -4, and TP Last goes to the newest.
        assertEquals(List.of("10 64 -4", "1 2 3"), Files.readAllLines(homes.toPath()));
        assertEquals(List.of("tp 1 2 3"), sent());
        assertTrue(look().contains("HOMES: 2"));
        // Reopening rereads the file, so an edit made outside the menu shows in the count.
        Files.write(homes.toPath(), List.of("5 6 7")); mc.screen.onClose(); press();
        assertTrue(look().contains("HOMES: 1"));
        click("Clear All");
        assertEquals(List.of(), Files.readAllLines(homes.toPath()));
        assertTrue(look().contains("HOMES: 0"));
    }

    @Test void statsHeal() {
        open(); click("Stats");
        for (String label : List.of("Heal 1 Heart", "Heal 2 Hearts", "Fully Heal", "Add 1 Heart")) click(label);
        // Heals are one-second instant_health with hidden particles at amplifiers 0, 1 and 8; Add
        // 1 Heart is a 99999-second health_boost.
        assertEquals(List.of("effect give @s minecraft:instant_health 1 0 true", "effect give @s minecraft:instant_health 1 1 true",
                "effect give @s minecraft:instant_health 1 8 true", "effect give @s minecraft:health_boost 99999 0 true"), sent());
    }

    @Test void streamModeHidesWhereThePlayerIs() throws Exception {
        open(); click("Stream: OFF");
        assertNotNull(find("Stream: ON"));
        for (String tab : List.of("Commands", "Stats")) { click(tab); assertEquals(List.of("[Back]", "HIDDEN"), look()); click("Back"); }
        click("Homes"); assertTrue(look().contains("HIDDEN"));
        click("Clear All"); click("Save Pos");
        String[] h = Files.readString(homes.toPath()).trim().split(" ");
        // In stream mode Save Pos stores some position in these ranges rather than the player's 10
        // 64 -4.
        int[] bound = {5000, 120, 5000};
        for (int i = 0; i < 3; i++) assertTrue(Integer.parseInt(h[i]) >= 0 && Integer.parseInt(h[i]) < bound[i]);
        click("Back"); click("Copier"); click("Set Pos 1"); click("Set Pos 2"); click("Copy");
        assertFalse(structure.exists());
        assertFalse(String.join(" ", look()).contains("10,64,-4"));
        assertTrue(look().contains("HIDDEN"));
        Files.write(structure.toPath(), List.of("0,0,0", "0,0,0,minecraft:stone")); click("Paste");
        assertEquals(List.of(), sent());
        click("Back"); click("Stream: ON");
    }
}
