// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.resources.IResourceManager;

public abstract class AbstractTexture {
    private static final AtomicInteger IDS = new AtomicInteger();
    private int id = -1;

    public abstract void func_110551_a(IResourceManager manager) throws IOException;

    /** Allocates the texture's id on the first call. */
    public int func_110552_b() {
        if (id == -1) {
            id = IDS.incrementAndGet();
        }
        return id;
    }
}
