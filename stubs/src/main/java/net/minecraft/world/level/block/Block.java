// Stand-in for the game's block: its id, shown as the game shows a block.
package net.minecraft.world.level.block;

public record Block(String id) {
    @Override public String toString() { return "Block{" + id + "}"; }
}
