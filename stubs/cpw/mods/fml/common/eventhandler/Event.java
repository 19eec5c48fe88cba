// Stand-in for the game (Forge/FML 1.7.10), which cannot be had here: only what the mod calls.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
