/*
 * Runs a subclass's run() once: the constructor registers the instance as an event handler, and
 * the next client tick calls run() and then unregisters it.
 */
package org.zalvetro.vkfeed.util;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.zalvetro.vkfeed.event.EventHandlerManager;

/**
 * Runs once on the next client tick event, then unregisters itself.
 */
@SideOnly(Side.CLIENT)
public abstract class Schedule implements Runnable {

    public Schedule() {
        EventHandlerManager.registerEventHandler( this );
    }

    /**
     * Subclasses may override this to defer the call, as a countdown does before reaching here.
     */
    @SubscribeEvent
    public void onTick( TickEvent.ClientTickEvent event ) {
        run();
        EventHandlerManager.unregisterEventHandler( this );
    }

}
