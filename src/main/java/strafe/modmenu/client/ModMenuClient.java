/*
 * Registers a key binding, defaulting to the Home key in the misc category, and checks it at the
 * end of every client tick. When the key was pressed while a player is in the world, it opens the
 * menu screen.
 */
package strafe.modmenu.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class ModMenuClient implements ClientModInitializer {
    public static KeyMapping openMenuKey;
    @Override public void onInitializeClient() {
        openMenuKey = new KeyMapping("key.modmenu.open_menu", InputConstants.Type.KEYSYM, InputConstants.KEY_HOME, new KeyMapping.Category(Identifier.fromNamespaceAndPath("minecraft", "misc")));
        KeyMappingHelper.registerKeyMapping(openMenuKey);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop uses up every press queued since the last tick. Presses made while no
            // player exists are discarded, not kept for later.
            while (openMenuKey.consumeClick()) {
                if (client.player != null) client.setScreenAndShow(new UiScreen());
            }
        });
    }
}
