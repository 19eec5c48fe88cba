// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: the renderer does nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void func_148821_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }
}
