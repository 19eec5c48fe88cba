// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;

public class Minecraft {
    /** The scaled GUI size at the default 854x480 window. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    /** The screen shown; null in game. Read by the mod's download threads too. */
    public volatile GuiScreen field_71462_r;
    public final TextureManager field_71446_o;
    private final Session session;

    /** Resource packs, mod jars included: here, the class path. */
    private final IResourceManager resourceManager = location -> {
        final InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(location.assetPath());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> in;
    };

    /** The game's start: this becomes the one client instance. */
    public Minecraft(Session session) {
        this.session = session;
        field_71446_o = new TextureManager(resourceManager);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Closes the old screen, then shows the new one, unless null, at the GUI size. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public Session func_110432_I() {
        return session;
    }

    /** The proxy the game was started with: the JVM's http.proxyHost and http.proxyPort, if set. */
    public Proxy func_110437_J() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (host == null || port == null) {
            return Proxy.NO_PROXY;
        }
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(port)));
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }
}
