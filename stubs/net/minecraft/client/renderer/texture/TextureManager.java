// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class TextureManager {
    private final IResourceManager resourceManager;
    private final Set<String> loaded = new HashSet<String>();

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** Loads the texture through the resource manager the first time; a missing one is warned of once. */
    public void func_110577_a(ResourceLocation location) {
        if (loaded.add(location.toString())) {
            try {
                resourceManager.func_110536_a(location).func_110527_b().close();
            } catch (IOException e) {
                LogManager.getLogger().warn("Failed to load texture: " + location, e);
            }
        }
    }
}
