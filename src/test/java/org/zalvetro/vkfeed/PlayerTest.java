/*
 * Plays the game as a player: starting with a fresh or edited config, joining with or without a
 * gift waiting, and closing, leaving, clicking or covering the popups. Each test writes the feed,
 * starts a GameClient as Alex, who has no gift in the site's gifts.txt, or as Steve, who has one,
 * then checks the screen shown and the config file.
 */
package org.zalvetro.vkfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.gui.GuiScreen;

import org.junit.Test;
import org.zalvetro.vkfeed.content.Gift;
import org.zalvetro.vkfeed.gui.GuiGift;
import org.zalvetro.vkfeed.gui.GuiVKFeed;

/** What a player meets, from the game's start to the popups. */
public class PlayerTest extends GameTest {
    /**
     * Feed 2 with the minecraft tag, which the default config lists, so it opens unless marked as
     * seen or ignored.
     */
    private static final String FEED = "<vk-feed id=\"2\">" + ITEMS + "<tag>minecraft</tag></vk-feed>";

    /**
     * An empty screen whose class name is listed in ignorable-guis by one test.
     */
    public static class Ignored extends GuiScreen {
    }

    @Test
    public void loadingWritesEveryEntryAndReadsEditsAtTheNextStart() throws Exception {
        start("Alex");
        String written = readConfig();
        for (String entry : new String[] {"S:last-feed-id=", "B:ignore-feed=false", "S:ignorable-guis <", "S:tags <", "minecraft"}) {
            assertTrue(entry, written.contains(entry));
        }
        // Rewrites the file the first start wrote, and the second start must read both edited
        // values.
        config("B:ignore-feed=true", "S:last-feed-id=7");
        start("Alex");
        assertTrue(VKFeedMod.isIgnoreFeed());
        assertEquals("7", VKFeedMod.getLastFeedID());
    }

    @Test
    public void firstJoinWithAGiftOpensTheGiftPopupFortyTickEventsLater() throws Exception {
        Gift.showed = false;
        feed(FEED);
        start("Steve");
        client.perform("connect");
        // No ticks run while waiting, so the count below starts once the downloads are done. The
        // 20th tick opens the gift popup; 20 ticks, each posting START and END, are forty tick
        // events.
        awaitDownloads(false);
        ticks(19);
        assertFalse(client.mc.field_71462_r instanceof GuiGift);
        ticks(1);
        assertTrue(client.mc.field_71462_r instanceof GuiGift);
        click(CLOSE);
        assertNull(client.mc.field_71462_r);
    }

    @Test
    public void firstJoinWithNoGiftOpensTheFeedPopup() throws Exception {
        Gift.showed = false;
        // Alex has no line in gifts.txt, so the site answers 0 and the feed popup opens instead.
        assertTrue(join(FEED) instanceof GuiVKFeed);
    }

    @Test
    public void giftAnswerThatIsNoNumberOpensTheFeedPopup() throws Exception {
        Gift.showed = false;
        // HttpServer gives a request to the context with the longest matching path, so this answer
        // of "1\n", which is not bare digits, replaces FeedSite's count for Steve.
        server.createContext("/mods/vkfeed/excheckgift.php", exchange -> {
            byte[] body = "1\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        try {
            start("Steve");
            assertTrue(join(FEED) instanceof GuiVKFeed);
        } finally {
            // Removed even if the test fails, since the server is shared by the whole class.
            server.removeContext("/mods/vkfeed/excheckgift.php");
        }
    }

    @Test
    public void closingTheFeedPopupSavesItsIdAndTheCheckbox() throws Exception {
        assertTrue(join(FEED) instanceof GuiVKFeed);
        click(CHECKBOX);
        click(CLOSE);
        assertNull(client.mc.field_71462_r);
        assertTrue(readConfig().contains("S:last-feed-id=2"));
        assertTrue(readConfig().contains("B:ignore-feed=true"));
        // Feed 2 is now both seen and ignored, so the next join shows nothing.
        assertNull(join(FEED));
    }

    @Test
    public void leavingBeforeThePopupOpensCancelsIt() throws Exception {
        feed(FEED);
        start("Alex");
        client.perform("connect");
        awaitDownloads(true);
        // The disconnect comes after the downloads but before the delay's ticks, and no popup may
        // open afterwards.
        client.perform("disconnect");
        ticks(25);
        assertNull(client.mc.field_71462_r);
    }

    @Test
    public void noPopupOpensOverAnIgnorableScreen() throws Exception {
        // Forge's list syntax puts one entry per line between "<" and ">".
        config("S:ignorable-guis <", Ignored.class.getName(), " >");
        feed(FEED);
        start("Alex");
        client.perform("connect");
        awaitDownloads(true);
        // The listed screen is shown before the delay runs out, and it must still be shown after
        // it.
        client.mc.func_147108_a(new Ignored());
        ticks(25);
        assertTrue(client.mc.field_71462_r instanceof Ignored);
    }

    @Test
    public void moreInfoWithNoDesktopLogsTheErrorAndKeepsThePopup() throws Exception {
        Gift.showed = false;
        start("Steve");
        assertTrue(join(FEED) instanceof GuiGift);
        // Headless mode leaves no desktop to open the link, so the click logs the failure and the
        // gift popup stays open.
        click(MORE_INFO);
        assertTrue(logged("Couldn't open link"));
        assertTrue(client.mc.field_71462_r instanceof GuiGift);
    }
}
