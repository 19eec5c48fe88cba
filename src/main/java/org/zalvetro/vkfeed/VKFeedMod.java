/*
 * Client-side mod entry point that keeps the mod's settings in static fields shared by the rest of
 * the code. Pre-initialization loads the suggested Forge configuration file and wraps last-feed-id
 * and ignore-feed as mutable properties. It also reads the ignorable-guis and tags lists with
 * their defaults and saves the file. Initialization then registers a ConnectEventHandler with
 * EventHandlerManager. The static getters and setters let the downloaders read and change these
 * settings, and changes reach disk only through saveConfiguration.
 */
package org.zalvetro.vkfeed;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraftforge.common.config.Configuration;

import org.zalvetro.vkfeed.config.MutablePropertyBoolean;
import org.zalvetro.vkfeed.config.MutablePropertyString;
import org.zalvetro.vkfeed.event.ConnectEventHandler;
import org.zalvetro.vkfeed.event.EventHandlerManager;

@Mod(modid = VKFeedMod.MODID, version = VKFeedMod.VERSION)
public class VKFeedMod {

    public static final String MODID = "vk_feed";
    public static final String VERSION = "1.0";

    /**
     * URL_FEED is fetched by Feed.show; Gift.show replaces the %username% placeholder in URL_GIFT
     * before the request.
     */
    public static final String URL_FEED = "http://feed-host.example/mods/vkfeed/configuration.xml";
    public static final String URL_GIFT = "http://feed-host.example/mods/vkfeed/excheckgift.php?name=%username%";

    public static final String URL_GIFT_OUT = "http://gift-site.example/index.php?do=gifts#mygift";


    /**
     * All static state below stays null until preInitialization runs, so every accessor here
     * throws NullPointerException if called earlier.
     */
    @SideOnly(Side.CLIENT)
    private static Configuration configuration;

    @SideOnly(Side.CLIENT)
    private static String[] ignorableGuis;

    @SideOnly(Side.CLIENT)
    private static String[] tags;

    @SideOnly(Side.CLIENT)
    private static MutablePropertyBoolean ignoreFeed;

    @SideOnly(Side.CLIENT)
    private static MutablePropertyString lastFeedID;


    @SideOnly(Side.CLIENT)
    public static void saveConfiguration()
    {
        // setIgnoreFeed and setLastFeedID only change the in-memory Configuration; the file is
        // written only when this is called.
        configuration.save();
    }

    @SideOnly(Side.CLIENT)
    public static boolean isIgnoreFeed() {

        return ignoreFeed.get();
    }

    /**
     * Returns true only when the stored value actually changed, so callers can skip saving
     * otherwise.
     */
    @SideOnly(Side.CLIENT)
    public static boolean setIgnoreFeed(boolean ignore)
    {
        return ignoreFeed.set(ignore);
    }

    @SideOnly(Side.CLIENT)
    public static String getLastFeedID()
    {
        return lastFeedID.get();
    }

    @SideOnly(Side.CLIENT)
    public static boolean setLastFeedID(String id)
    {
        return lastFeedID.set(id);
    }

    @SideOnly(Side.CLIENT)
    public static boolean hasTags()
    {
        return tags.length > 0;
    }

    @SideOnly(Side.CLIENT)
    public static boolean containsTag(List<String> feedTags)
    {
        // Matches if any configured tag appears in feedTags: tags {"minecraft"} with feedTags
        // [news, minecraft] gives true. An empty tag array always gives false, which is why
        // callers check hasTags first.
        for (String tag : tags)
        {
            if (feedTags.contains(tag))
            {
                return true;
            }
        }

        return false;
    }

    @SideOnly(Side.CLIENT)
    public static boolean hasIgnorableGuis()
    {
        return ignorableGuis.length > 0;
    }

    /**
     * Exact, case-sensitive comparison against the fully qualified class names read from the
     * config.
     */
    @SideOnly(Side.CLIENT)
    public static boolean isIgnoreGui(String className)
    {
        for (String gui : ignorableGuis)
        {
            if (className.equals(gui))
            {
                return true;
            }
        }

        return false;
    }


    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
    public void preInitialization(FMLPreInitializationEvent event)
    {
        configuration = new Configuration(event.getSuggestedConfigurationFile());
        configuration.load();
        // Each property reads its value once in its constructor, which also adds the entry with
        // its default if the file lacks it; the save at the end writes those defaults out.
        lastFeedID = new MutablePropertyString(configuration, "last-feed-id", "main", "", "");
        ignoreFeed = new MutablePropertyBoolean(configuration, "ignore-feed", "main", false, "");
        ignorableGuis = configuration.getStringList("ignorable-guis", "main", new String[]
        {
            //Tab greetings screen
            "ru.zixel.advancedtab.gui.tabs.TabGreetings"

        }, "");
        tags = configuration.getStringList("tags", "main", new String[]
        {
            //Minecraft tag
            "minecraft"
        }, "");
        saveConfiguration();
    }

    @Mod.EventHandler
    @SideOnly(Side.CLIENT)
    public void initialize(FMLInitializationEvent event)
    {
        EventHandlerManager.registerEventHandler(new ConnectEventHandler());
    }

}
