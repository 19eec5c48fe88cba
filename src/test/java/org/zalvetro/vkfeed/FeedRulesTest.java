/*
 * Checks which feeds open a popup. Each test puts a feed XML on the site through join, which
 * connects, waits for the downloads and 25 ticks, then returns the current screen. Null means no
 * popup, and a GuiVKFeed means the feed popup opened. Warnings are checked with logged, which
 * searches the WARN-level messages captured since the test began.
 */
package org.zalvetro.vkfeed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.zalvetro.vkfeed.gui.GuiVKFeed;

/** The feed's checks in ThreadFeedDownloader. */
public class FeedRulesTest extends GameTest {

    @Test
    public void anotherRootOrNoIdShowsNothing() throws Exception {
        // A root other than vk-feed yields nothing, and no id warning is logged even though the id
        // is present, so the root is rejected before the id is read.
        assertNull(join("<feed id=\"2\">" + ITEMS + "</feed>"));
        assertFalse(logged("Attribute 'id'"));
        assertNull(join("<vk-feed>" + ITEMS + "</vk-feed>"));
        // A vk-feed root without an id is dropped with a warning naming the missing attribute.
        assertTrue(logged("Attribute 'id' isnt defined"));
    }

    @Test
    public void aSeenIdShowsOnlyWhenRepeatable() throws Exception {
        // The config is written before join starts the game, so feed 2 counts as already seen;
        // force does not bring it back, while repeatable does.
        config("S:last-feed-id=2");
        assertNull(join("<vk-feed id=\"2\" force=\"true\">" + ITEMS + "</vk-feed>"));
        assertTrue(join("<vk-feed id=\"2\" repeatable=\"true\">" + ITEMS + "</vk-feed>") instanceof GuiVKFeed);
    }

    @Test
    public void ignoreFeedShowsOnlyForcedFeeds() throws Exception {
        // With ignore-feed on, the unforced feed 2 is dropped, and the forced feed 3 still opens.
        config("B:ignore-feed=true");
        assertNull(join("<vk-feed id=\"2\">" + ITEMS + "</vk-feed>"));
        assertTrue(join("<vk-feed id=\"3\" force=\"true\">" + ITEMS + "</vk-feed>") instanceof GuiVKFeed);
    }

    @Test
    public void tagsShowTheFeedOnlyWhenOneIsConfigured() throws Exception {
        // The default config lists the minecraft tag. A feed carrying only another tag shows
        // nothing, one matching tag among others is enough, and a feed with no tags shows.
        assertNull(join("<vk-feed id=\"2\">" + ITEMS + "<tag>other</tag></vk-feed>"));
        assertTrue(join("<vk-feed id=\"3\">" + ITEMS + "<tag>other</tag><tag>minecraft</tag></vk-feed>") instanceof GuiVKFeed);
        assertTrue(join("<vk-feed id=\"4\">" + ITEMS + "</vk-feed>") instanceof GuiVKFeed);
    }

    @Test
    public void aMissingLogoImageOrUrlShowsNothingWithAWarning() throws Exception {
        // Each case leaves out one of logo, img and url and expects no popup and a warning naming
        // the missing param.
        String logo = "<logo>http://feed-host.example/mods/vkfeed/logo.png</logo>";
        String img = "<img>http://feed-host.example/mods/vkfeed/image.png</img>";
        String url = "<url>http://feed-host.example/news</url>";
        assertNull(join("<vk-feed id=\"2\">" + img + url + "</vk-feed>"));
        assertTrue(logged("Param 'logo' isnt defined"));
        assertNull(join("<vk-feed id=\"2\">" + logo + url + "</vk-feed>"));
        assertTrue(logged("Param 'img' isnt defined"));
        assertNull(join("<vk-feed id=\"2\">" + logo + img + "</vk-feed>"));
        assertTrue(logged("Param 'url' isnt defined"));
    }

    @Test
    public void anImageThatCannotBeDownloadedShowsNothing() throws Exception {
        // missing.png is not in the site folder, so FeedSite answers 404 for it and the feed is
        // dropped with a logged download failure.
        assertNull(join("<vk-feed id=\"2\"><url>http://feed-host.example/news</url>"
                + "<logo>http://feed-host.example/mods/vkfeed/logo.png</logo>"
                + "<img>http://feed-host.example/mods/vkfeed/missing.png</img></vk-feed>"));
        assertTrue(logged("Cannot download image"));
    }

    @Test
    public void aStyleIsUsedWhenItsTexturesExistElseDefault() throws Exception {
        // The gift style must pass with no warning, and an unknown style is warned about but the
        // popup still opens.
        assertTrue(join("<vk-feed id=\"2\" style=\"gift\">" + ITEMS + "</vk-feed>") instanceof GuiVKFeed);
        assertFalse(logged("isnt valid"));
        assertTrue(join("<vk-feed id=\"3\" style=\"unknown\">" + ITEMS + "</vk-feed>") instanceof GuiVKFeed);
        assertTrue(logged("Style 'unknown' isnt valid"));
    }
}
