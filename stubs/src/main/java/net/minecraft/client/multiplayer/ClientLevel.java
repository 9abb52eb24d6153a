// Stand-in for the game's client level: the blocks set in it, air elsewhere.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private static final BlockState AIR = new BlockState(new Block("minecraft:air"));
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
