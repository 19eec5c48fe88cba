// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.util;

/** "domain:path" names assets/domain/path; with no domain, the game's own "minecraft". */
public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }

    /** The file on the class path (mod jars included) that holds this resource. */
    public String assetPath() {
        return "assets/" + domain + "/" + path;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
