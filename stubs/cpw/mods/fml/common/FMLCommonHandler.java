// Stand-in for the game (Forge/FML 1.7.10), which cannot be had here: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** FML's own bus: the tick and network events are posted here. */
    public EventBus bus() {
        return bus;
    }

    /** A new game start in the same JVM begins with a bus that holds no listener. */
    public void newBus() {
        bus = new EventBus();
    }
}
