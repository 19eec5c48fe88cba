// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** Throws an IOException when no resource pack (mod jars included) holds the resource. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
