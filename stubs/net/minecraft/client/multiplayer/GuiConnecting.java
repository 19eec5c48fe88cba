// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.gui.GuiScreen;

/** The screen shown while the client connects to a server. */
public class GuiConnecting extends GuiScreen {
}
