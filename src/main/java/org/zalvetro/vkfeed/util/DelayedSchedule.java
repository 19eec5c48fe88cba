package org.zalvetro.vkfeed.util;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

/**
 * Schedule that runs only after the given number of client tick events has passed.
 */
public abstract class DelayedSchedule extends Schedule {

    private long ticks;

    public DelayedSchedule(long ticks) {
        this.ticks = ticks;
    }

    @SubscribeEvent
    @Override
    public void onTick( TickEvent.ClientTickEvent event ) {
        // With ticks 3, the third event runs it; zero or negative runs on the first.
        if ((ticks -= 1) <= 0) {
            super.onTick( event );
        }
    }

}
