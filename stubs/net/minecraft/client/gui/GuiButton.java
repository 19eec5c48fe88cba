// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f = 200;
    public int field_146121_g = 20;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    public boolean field_146123_n;

    /**
     * The text argument is ignored here; the game's button stores it as the label it draws.
     */
    public GuiButton(int id, int x, int y, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
    }

    /**
     * Only the hover state and the drag hook are updated here; the game's button also binds its
     * texture and draws its box and label.
     */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            field_146123_n = contains(mouseX, mouseY);
            func_146114_a(field_146123_n);
            func_146119_b(mc, mouseX, mouseY);
        }
    }

    /** 0 disabled, 1 normal, 2 hovered. */
    public int func_146114_a(boolean hovered) {
        return !field_146124_l ? 0 : hovered ? 2 : 1;
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && contains(mouseX, mouseY);
    }

    private boolean contains(int x, int y) {
        return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
    }
}
