/*
 * An 8x8 checkbox that keeps its own checked flag. When checked it draws the whole texture as the
 * tick mark, and when unchecked it draws nothing.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiBtnIgnore extends GuiButton {
	private final ResourceLocation resourceLocation;
	/**
	 * Nothing in this class flips the flag; callers change it through setChecked.
	 */
	private boolean checked;

	public GuiBtnIgnore(int id, int x, int y, boolean checked, ResourceLocation resourceLocation) {
		super(id, x, y, "");
		field_146120_f = 8;
		field_146121_g = 8;
		this.resourceLocation = resourceLocation;
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY) {
		// Both the visible flag and the checked flag gate the draw, so an unchecked box shows only
		// whatever was drawn beneath it.
		if (field_146125_m && checked) {
			minecraft.func_110434_K().func_110577_a(resourceLocation);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
			func_146114_a(field_146123_n);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Tessellator tessellator = Tessellator.field_78398_a;

			tessellator.func_78382_b();
			// The full texture, with u and v from 0 to 1, is stretched over the 8x8 box, and there
			// are no hover rows.
			tessellator.func_78374_a(field_146128_h + 0, field_146129_i + field_146121_g, field_73735_i, 0, 1.0);
			tessellator.func_78374_a(field_146128_h + field_146120_f, field_146129_i + field_146121_g, field_73735_i, 1.0, 1.0);
			tessellator.func_78374_a(field_146128_h + field_146120_f, field_146129_i + 0, field_73735_i, 1.0, 0);
			tessellator.func_78374_a(field_146128_h + 0, field_146129_i + 0, field_73735_i, 0, 0);
			tessellator.func_78381_a();

			func_146119_b(minecraft, mouseX, mouseY);
		}
	}
}
