// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: the renderer does nothing.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class TextureUtil {
    public static int func_110987_a(int textureId, BufferedImage image) {
        return textureId;
    }
}
