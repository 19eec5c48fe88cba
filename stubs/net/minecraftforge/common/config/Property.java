// Stand-in for the game (Forge 1.7.10), which cannot be had here: only what the mod calls.
package net.minecraftforge.common.config;

/** One config entry: a value, or a list of values, of type B (boolean) or S (string). */
public class Property {
    final char type;
    String value;
    String[] list;

    Property(char type, String value, String[] list) {
        this.type = type;
        this.value = value;
        this.list = list;
    }

    /** Changes the value in memory until the configuration is saved. */
    public void set(boolean value) {
        this.value = String.valueOf(value);
    }

    public void set(String value) {
        this.value = value;
    }
}
