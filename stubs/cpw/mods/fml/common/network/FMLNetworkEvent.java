// Stand-in for the game (Forge/FML 1.7.10), which cannot be had here: only what the mod calls.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    /** Posted on the FML bus when the client has joined a server. */
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }

    /** Posted on the FML bus when the client has left a server. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
