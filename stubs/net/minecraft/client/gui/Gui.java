// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: the renderer does nothing.
package net.minecraft.client.gui;

public class Gui {
    public float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }
}
