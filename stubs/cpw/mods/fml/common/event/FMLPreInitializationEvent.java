// Stand-in for the game (Forge/FML 1.7.10), which cannot be had here: only what the mod calls.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    /** configFile: <game dir>/config/<modid>.cfg */
    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
