/*
 * A texture whose image is fetched over HTTP on a background daemon thread and uploaded to OpenGL
 * lazily, the first time its texture id is asked for after the download ends. The download starts
 * while the object is being built, through the load method. The finished flag is set whether the
 * fetch succeeds or not; on failure the image stays null and the id is returned with no upload.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;

@SideOnly(Side.CLIENT)
public class RemoteTexture extends AbstractTexture {
    /**
     * Shared across instances to number the downloader threads.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger(0);
    private final String url;

    private Thread thread;
    private boolean uploaded = false;
    private BufferedImage image;
    /**
     * Volatile so the render thread sees the flag set by the downloader. The image is written
     * before finished is set, so a reader that sees finished as true also sees the image.
     */
    private volatile boolean finished = false;

    public RemoteTexture(String url) {
        this.url = url;
        try {
            func_110551_a(Minecraft.func_71410_x().func_110442_L());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void func_110551_a(IResourceManager manager) throws IOException {
        // The thread check means repeated loads start at most one download per instance.
        if (this.thread == null) download();
    }

    public String getUrl() {
        return url;
    }

    public BufferedImage getImage() {
        return image;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public int func_110552_b() {
        // The upload runs on the calling thread, once, and only after a successful download;
        // before that the id is returned with nothing uploaded.
        if (!uploaded && finished && image != null) {
            TextureUtil.func_110987_a(super.func_110552_b(), image);
            uploaded = true;
        }
        return super.func_110552_b();
    }

    protected void download() {
        thread = new Thread("Texture Downloader #" + COUNTER.incrementAndGet()) {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The connection goes through the proxy object that the game client supplies.
                    connection = (HttpURLConnection) (new URL(url)).openConnection(Minecraft.func_71410_x().func_110437_J());
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.connect();
                    // Any non-2xx status leaves the image null; for example, 404 / 100 = 4 takes
                    // this return.
                    if (connection.getResponseCode() / 100 != 2) return;
                    image = ImageIO.read(connection.getInputStream());
                } catch (Exception exception) {
                    return;
                } finally {
                    if (connection != null) connection.disconnect();
                    // Set in finally, so the flag turns true whether the fetch succeeds, fails or
                    // throws.
                    finished = true;
                }
            }
        };
        // A daemon thread does not keep the JVM running if a download hangs at exit.
        thread.setDaemon(true);
        thread.start();
    }
}
