// Stand-in for the game's client player: position, abilities and connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Abilities;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    private final Abilities abilities = new Abilities();
    private double x, y, z;

    public LocalPlayer(double x, double y, double z) { setPos(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Abilities getAbilities() { return abilities; }
    /**
     * Prints the flags only; the game's client player instead sends its abilities to the server.
     */
    public void onUpdateAbilities() { System.out.println("abilities: mayfly=" + abilities.mayfly + " flying=" + abilities.flying); }
}
