/*
 * A 90x13 button drawn from a texture strip whose rows hold the hover states; both popup windows
 * use it as their link button.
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
public class GuiBtnMoreInfo extends GuiButton {
	private final ResourceLocation resourceLocation;

	public GuiBtnMoreInfo(int id,int x,int y,ResourceLocation resourceLocation) {
		super(id, x, y,"");
		// The width and height are fixed here to match the texture region sampled below, not taken
		// from the constructor.
		field_146120_f = 90;
		field_146121_g = 13;
		this.resourceLocation=resourceLocation;
	}

	public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY) {
		if (field_146125_m) {
			minecraft.func_110434_K().func_110577_a(resourceLocation);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Hover uses the same rectangle test as the other buttons: left and top edges
			// inclusive, right and bottom edges exclusive.
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
			int hoverState = func_146114_a(field_146123_n);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Tessellator tessellator = Tessellator.field_78398_a;

			// texture coordinates of the button; the row is chosen by the hover state
			// u runs from 0 to 0.703125 and each hover row is 0.109375 tall. hoverState 1 samples
			// v 0.109375 to 0.21875, and 2 samples v 0.21875 to 0.328125.
			double maxU=0.703125;
			double scale=0.109375;
			tessellator.func_78382_b();
			// The bottom edge of the quad takes the larger v, so the row is drawn upright;
			// hoverState 0 would sample the top row, v 0 to 0.109375.
			tessellator.func_78374_a(field_146128_h + 0, field_146129_i + field_146121_g, field_73735_i, 0, scale * (hoverState + 1));
			tessellator.func_78374_a(field_146128_h + field_146120_f, field_146129_i + field_146121_g, field_73735_i, maxU, scale * (hoverState + 1));
			tessellator.func_78374_a(field_146128_h + field_146120_f, field_146129_i + 0, field_73735_i, maxU, scale * (hoverState));
			tessellator.func_78374_a(field_146128_h + 0, field_146129_i + 0, field_73735_i, 0, scale * (hoverState));
			tessellator.func_78381_a();

			func_146119_b(minecraft, mouseX, mouseY);
		}
	}
}
