/*
 * Checks clicks on the feed and gift popups, and how closing the feed popup writes its config
 * entries. A last test uses the mutable property classes directly on a Configuration to check when
 * set reports a change.
 */
package org.zalvetro.vkfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import net.minecraftforge.common.config.Configuration;

import org.junit.Test;
import org.zalvetro.vkfeed.config.MutablePropertyBoolean;
import org.zalvetro.vkfeed.config.MutablePropertyString;
import org.zalvetro.vkfeed.content.Gift;
import org.zalvetro.vkfeed.gui.GuiBtnIgnore;
import org.zalvetro.vkfeed.gui.GuiGift;
import org.zalvetro.vkfeed.gui.GuiVKFeed;

/** The popups' clicks, and the config entries that closing the feed popup sets. */
public class PopupTest extends GameTest {
    /**
     * Repeatable, so the feed opens even when the config already marks id 2 as seen.
     */
    private static final String FEED = "<vk-feed id=\"2\" repeatable=\"true\">" + ITEMS + "</vk-feed>";

    @Test
    public void feedPopupKeepsInsideClicksTogglesTheCheckboxAndClosesOnOutsideClicks() throws Exception {
        assertTrue(join(FEED) instanceof GuiVKFeed);
        // The test takes the screen's third button to be the ignore checkbox.
        GuiBtnIgnore checkbox = (GuiBtnIgnore) client.mc.field_71462_r.field_146292_n.get(2);
        click(INSIDE);
        assertTrue(client.mc.field_71462_r instanceof GuiVKFeed);
        click(CHECKBOX);
        assertTrue(checkbox.isChecked());
        click(CHECKBOX);
        assertFalse(checkbox.isChecked());
        click(OUTSIDE);
        assertNull(client.mc.field_71462_r);
    }

    @Test
    public void giftPopupKeepsInsideClicksAndClosesOnOutsideClicks() throws Exception {
        Gift.showed = false;
        start("Steve");
        assertTrue(join(FEED) instanceof GuiGift);
        click(INSIDE);
        assertTrue(client.mc.field_71462_r instanceof GuiGift);
        click(OUTSIDE);
        assertNull(client.mc.field_71462_r);
    }

    @Test
    public void closingWithNothingChangedLeavesTheFileAsItWas() throws Exception {
        // A hand-written comment line and id 2 already set test whether closing rewrites the file.
        config("# edited by hand", "S:last-feed-id=2");
        start("Alex");
        // Read after the start, which may already have added the default entries; only the close
        // must change nothing.
        String before = readConfig();
        assertTrue(join(FEED) instanceof GuiVKFeed);
        click(CLOSE);
        assertNull(client.mc.field_71462_r);
        assertEquals(before, readConfig());
    }

    @Test
    public void setReturnsFalseForNullOrAnUnchangedValue() throws Exception {
        Configuration config = new Configuration(configFile());
        MutablePropertyString id = new MutablePropertyString(config, "last-feed-id", "main", "", "");
        MutablePropertyBoolean ignore = new MutablePropertyBoolean(config, "ignore-feed", "main", false, "");
        // set is false for null and for the value already held, and true only for a real change,
        // which get then returns.
        assertFalse(id.set(null));
        assertFalse(id.set(""));
        assertTrue(id.set("3"));
        assertEquals("3", id.get());
        assertFalse(ignore.set(null));
        assertFalse(ignore.set(false));
        assertTrue(ignore.set(true));
        assertTrue(ignore.get());
        // Neither constructing the Configuration nor calling set writes the file.
        assertFalse(Files.exists(configFile().toPath()));
    }
}
