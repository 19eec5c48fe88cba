// Stand-in for the game (Minecraft 1.7.10 client), which cannot be had here: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public int field_146294_l;
    public int field_146295_m;
    public Minecraft field_146297_k;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    public void func_146276_q_() {
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146281_b() {
    }

    /** With mouse button 0, each button that takes the point is pressed. */
    protected void func_73864_a(int x, int y, int mouseButton) {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
                if (button.func_146116_c(field_146297_k, x, y)) {
                    func_146284_a(button);
                }
            }
        }
    }

    /** The game's mouse input: a click at x, y. */
    public void click(int x, int y, int mouseButton) {
        func_73864_a(x, y, mouseButton);
    }
}
