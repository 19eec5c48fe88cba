/*
 * A centred 178x166 popup that draws the gift style's form texture with a close button and a link
 * button. The link opens VKFeedMod.URL_GIFT_OUT in the system browser, and a left click outside
 * the form closes the window.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.net.URI;
import java.net.URL;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.zalvetro.vkfeed.VKFeedMod;

@SideOnly(Side.CLIENT)
public class GuiGift extends GuiPopupWindow {
	private final Logger logger = LogManager.getLogger("VK Feed");
	private Rect formRect;
	private Rect logoRect;
	private Rect imageRect;
	private final Style style = new Style("gift");

	public GuiGift() {
	}

	public void func_73866_w_() {
		super.func_73866_w_();
		// Clearing first keeps buttons from piling up when init runs more than once.
		field_146292_n.clear();

		int w=178;int h=166;
		// The form is centred on screen, and integer division rounds an odd leftover down.
		this.formRect = new Rect((field_146294_l - w) / 2, (field_146295_m - h) / 2, w, h);
		this.imageRect = new Rect(formRect.x + 9, formRect.y + 23, 160, 110);
		this.logoRect = new Rect(formRect.x + 4, formRect.y + 3, 16, 16);
		// Placing the button 8 pixels left of and above the top-right corner makes its 16x16
		// square straddle that corner.
		field_146292_n.add(new GuiBtnClose(0, formRect.x + formRect.width - 8, formRect.y - 8,style.getBtnClose()));
		// (178 - 90) / 2 = 44 centres the 90-wide button, which sits 26 pixels above the form's
		// bottom edge.
		field_146292_n.add(new GuiBtnMoreInfo(1,formRect.x+(formRect.width-90)/2,formRect.y+formRect.height-26,style.getBtnMoreInfo()));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.field_71446_o.func_110577_a(style.getForm());
		// The form is copied from the texture's top-left corner at its on-screen size. This
		// happens before the parent's drawing, which runs last.
		func_73729_b(formRect.x, formRect.y, 0, 0, formRect.width, formRect.height);

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) {
		switch (button.field_146127_k) {
			case 0:
				closeGui();
				break;
			case 1://Button MORE INFO
				try {
					// Desktop is looked up by reflection, so any failure, including a missing
					// class or no browser support, lands in the catch and is only logged.
					Class desktopClass = Class.forName("java.awt.Desktop");
					Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
					desktopClass.getMethod("browse", URI.class).invoke(desktop, new URL(VKFeedMod.URL_GIFT_OUT).toURI());
				} catch (Throwable t) {
					logger.error("Couldn't open link", t);
				}
				break;
			default:
		}
	}

	@Override
	protected void func_73864_a(int x, int y, int mode) {
		super.func_73864_a(x, y, mode);
		// The button click is handled first. Then a left click (mode 0) outside the form closes
		// the window; edges count as inside, so x equal to formRect.x + 178 keeps it open.
		if (mode == 0 && (x < formRect.x || x > formRect.x + formRect.width || y < formRect.y || y > formRect.y + formRect.height)) {
			closeGui();
		}
	}
}
