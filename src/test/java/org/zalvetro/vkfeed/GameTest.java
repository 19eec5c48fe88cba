/*
 * Starts one local HTTP site per test class and lets each test run the mod in a GameClient with
 * its own temporary game folder. Plain HTTP requests go to that site through the JVM proxy
 * properties, whatever host their URL names. Tests write the feed and config files, start the
 * client, then drive it with join, ticks, click and awaitDownloads, and check the screen, the
 * config file and the captured warnings. Because LOGS and the site are static and shared,
 * laterJoin resets the per-test state before each test.
 */
package org.zalvetro.vkfeed;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import example.GameClient;
import feedsite.FeedSite;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.gui.GuiScreen;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.zalvetro.vkfeed.content.Gift;
import org.zalvetro.vkfeed.content.ThreadDownloader;

/**
 * The mod loaded by the example into the game's stand-in, with the feed site's stand-in on this
 * machine reached through the JVM's proxy settings.
 */
public abstract class GameTest {
    /**
     * Screen points as x and y, passed to click; they are the points the popup tests use for the
     * close button, the more-info button, the checkbox, a spot inside the popup and a spot outside
     * it.
     */
    protected static final int[] CLOSE = {296, 40};
    protected static final int[] MORE_INFO = {200, 180};
    protected static final int[] CHECKBOX = {135, 197};
    protected static final int[] INSIDE = {213, 120};
    protected static final int[] OUTSIDE = {10, 10};
    /**
     * A valid url, logo and image, each present on the site, for building feeds that pass the
     * param checks.
     */
    protected static final String ITEMS = "<url>http://feed-host.example/news</url>"
            + "<logo>http://feed-host.example/mods/vkfeed/logo.png</logo>"
            + "<img>http://feed-host.example/mods/vkfeed/image.png</img>";

    /**
     * Warning messages from every logger, appended by the appender's thread and read by logged; a
     * copy-on-write list lets both happen at once.
     */
    private static final List<String> LOGS = new CopyOnWriteArrayList<String>();
    protected static File site;
    protected static HttpServer server;

    /**
     * A fresh game folder for each test, so config files never carry over between tests.
     */
    @Rule
    public TemporaryFolder game = new TemporaryFolder();
    protected GameClient client;

    @BeforeClass
    public static void startSite() throws IOException {
        // Headless mode keeps AWT from opening a display, so a desktop is unavailable to the
        // popups.
        System.setProperty("java.awt.headless", "true");
        site = Files.createTempDirectory("site").toFile();
        File images = new File(site, "mods/vkfeed");
        images.mkdirs();
        for (String image : new String[] {"logo.png", "image.png"}) {
            Files.copy(Paths.get("stubs/feedsite/sample/mods/vkfeed", image), new File(images, image).toPath());
        }
        Files.write(new File(site, "gifts.txt").toPath(), "Steve\n".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the proxy properties below read the port
        // actually bound.
        server = FeedSite.start(site, 0);
        // Every plain HTTP request is sent to the local server as a proxy request, so the site
        // sees the URL's path and serves it from the folder.
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                LOGS.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        LoggerConfig root = context.getConfiguration().getRootLogger();
        // Only WARN and above reach the appender, so logged never matches info messages.
        root.addAppender(appender, Level.WARN, null);
        root.setLevel(Level.WARN);
        context.updateLoggers();
    }

    @AfterClass
    public static void stopSite() {
        server.stop(0);
    }

    @Before
    public void laterJoin() {
        // The gift check is marked as done, so a join opens the feed popup; tests about the gift
        // popup set this back to false.
        Gift.showed = true;
        LOGS.clear();
    }

    protected File configFile() {
        return new File(game.getRoot(), "config/vk_feed.cfg");
    }

    /** Writes the config file's main category before the game starts. */
    protected void config(String... entries) throws IOException {
        configFile().getParentFile().mkdirs();
        // For example, config("a", "b") writes "main {\na\nb\n}\n", replacing the whole file.
        Files.write(configFile().toPath(), ("main {\n" + String.join("\n", entries) + "\n}\n").getBytes(StandardCharsets.UTF_8));
    }

    protected String readConfig() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    protected static void feed(String xml) throws IOException {
        // The site reads this file on each request, so a feed written between joins is served at
        // the next download.
        Files.write(new File(site, "mods/vkfeed/configuration.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * True if any captured message since the last clear contains the text as a substring.
     */
    protected static boolean logged(String text) {
        for (String line : LOGS) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected void start(String player) throws Exception {
        // Each GameClient starts on a new FML bus, so listeners from an earlier start in the same
        // test receive no more events.
        client = new GameClient(player, game.getRoot());
    }

    /** Joins with the given feed on the site and returns the screen once the popup's delay is over. */
    protected GuiScreen join(String xml) throws Exception {
        feed(xml);
        // Alex is started only when no client exists yet, so a test that started another player,
        // such as Steve, keeps that player.
        if (client == null) {
            start("Alex");
        }
        client.perform("connect");
        awaitDownloads(true);
        // 25 ticks run past the 20 ticks after which PlayerTest sees the delayed gift popup.
        ticks(25);
        return client.mc.field_71462_r;
    }

    /**
     * Waits, at most ten seconds, until the mod's download threads have ended; ticking as the client
     * does, if asked. A thread that a download starts is started before that one ends, so it is in
     * the list taken once that one has been joined.
     */
    protected void awaitDownloads(boolean ticking) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Set<Thread> joined = new HashSet<Thread>();
        // Repeats until no ThreadDownloader that has not yet been joined is alive.
        for (Thread thread = downloader(joined); thread != null; thread = downloader(joined)) {
            while (thread.isAlive()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("the downloads did not end");
                }
                if (ticking) {
                    client.tick();
                }
                // Each join waits at most 5 ms, so the deadline is checked and the client keeps
                // ticking while a download runs.
                thread.join(5);
            }
            joined.add(thread);
        }
    }

    private static Thread downloader(Set<Thread> joined) {
        // getAllStackTraces lists the live threads; the first matching one not yet joined is
        // returned, and null ends the wait.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ThreadDownloader && !joined.contains(thread)) {
                return thread;
            }
        }
        return null;
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) {
            client.tick();
        }
    }

    protected void click(int[] point) {
        // GameClient clicks only when a screen is shown, so a click with no screen does nothing.
        client.perform("click " + point[0] + " " + point[1]);
    }
}
