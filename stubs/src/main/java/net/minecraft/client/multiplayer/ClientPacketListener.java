// Stand-in for the connection to the game's server, which is not rebuilt: it keeps and prints each command sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

public class ClientPacketListener {
    /** The commands sent, in order. */
    public final List<String> sent = new ArrayList<>();
    public void sendCommand(String command) { sent.add(command); System.out.println("/" + command); }
}
