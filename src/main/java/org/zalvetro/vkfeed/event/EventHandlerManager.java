package org.zalvetro.vkfeed.event;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * These are thin wrappers over the Forge event bus, so handlers are registered and unregistered in
 * one place.
 */
@SideOnly(Side.CLIENT)
public class EventHandlerManager {

    public static void registerEventHandler(Object obj) {
        MinecraftForge.EVENT_BUS.register(obj);
    }

    public static void unregisterEventHandler(Object obj) {
        MinecraftForge.EVENT_BUS.unregister(obj);
    }

}
