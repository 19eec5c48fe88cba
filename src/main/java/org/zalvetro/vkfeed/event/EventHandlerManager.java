package org.zalvetro.vkfeed.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * These are thin wrappers over FML's own bus, which gets the client tick and the connect and
 * disconnect events, so handlers are registered and unregistered in one place.
 */
@SideOnly(Side.CLIENT)
public class EventHandlerManager {

    public static void registerEventHandler(Object obj) {
        FMLCommonHandler.instance().bus().register(obj);
    }

    public static void unregisterEventHandler(Object obj) {
        FMLCommonHandler.instance().bus().unregister(obj);
    }

}
