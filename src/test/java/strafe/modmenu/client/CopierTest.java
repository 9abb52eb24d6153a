/*
 * Checks the Copier tab: Copy saves the box between two marked block positions as offsets from its
 * minimum corner, and Paste replays a saved file as setblock commands from the player's block.
 */
package strafe.modmenu.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

class CopierTest extends InGame {
    @Test void copyWritesTheBoxFromItsMinimumCorner() throws Exception {
        mc.level.setBlock(new BlockPos(10, 64, -5), new BlockState(new Block("minecraft:dirt")));
        mc.level.setBlock(new BlockPos(11, 65, -4), new BlockState(new Block("minecraft:stone")));
        open(); click("Copier");
        mc.player.setPos(11.5, 64, -3.2); click("Set Pos 1"); click("Copy");
        // With only Pos 1 set, Copy writes no file.
        assertFalse(structure.exists());
        // Floors give P1 11,64,-4 and P2 10,65,-5, so the 2-by-2-by-2 box starts at 10,64,-5, with
        // dirt at offset 0,0,0 and stone at 1,1,1, and z varies fastest.
        mc.player.setPos(10, 65.9, -4.1); click("Set Pos 2"); click("Copy");
        assertTrue(look().containsAll(List.of("P1: 11,64,-4", "P2: 10,65,-5")));
        assertEquals(List.of("10,64,-5", "0,0,0,minecraft:dirt", "0,0,1,minecraft:air", "0,1,0,minecraft:air", "0,1,1,minecraft:air",
                "1,0,0,minecraft:air", "1,0,1,minecraft:air", "1,1,0,minecraft:air", "1,1,1,minecraft:stone"), Files.readAllLines(structure.toPath()));
    }

    @Test void pasteSetsEachBlockFromThePlayer() throws Exception {
        open(); click("Copier"); click("Paste");
        assertEquals(List.of(), sent());
        Files.write(structure.toPath(), List.of("7,7,7", "0,0,0,minecraft:stone", "1,2,3", "1,-1,2,minecraft:dirt"));
        mc.player.setPos(5.5, 70, -0.5); click("Paste");
        assertEquals(List.of("gamerule send_command_feedback false", "setblock 5 70 -1 minecraft:stone replace",
                "setblock 6 69 1 minecraft:dirt replace", "gamerule send_command_feedback true"), sent());
    }
}
