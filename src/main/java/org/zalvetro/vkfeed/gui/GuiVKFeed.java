/*
 * The feed popup is a centred 178x166 window that draws the feed style's form, the feed's logo and
 * image, a link button and an ignore checkbox. Construction sets texture filtering, init lays out
 * the rectangles and buttons, and drawing repeats each frame. On close, the checkbox state and the
 * feed ID are passed to VKFeedMod, and the configuration is saved if either setter returns true.
 * Button ids 0, 1 and 2 are close, link and ignore, and the checkbox is also read by its list
 * position.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.net.URI;
import java.net.URL;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;
import org.zalvetro.vkfeed.VKFeedMod;
import org.zalvetro.vkfeed.content.Feed;

@SideOnly(Side.CLIENT)
public class GuiVKFeed extends GuiPopupWindow {
	private final Feed feed;
	private Rect formRect;
	private Rect logoRect;
	private Rect imageRect;

	/**
	 * Texture filtering is set once here, before any drawing, on both the logo and the image.
	 */
	public GuiVKFeed(Feed feed) {
		this.feed = feed;
		setTextureLinearFilter(this.feed.getLogo().func_110552_b());
		setTextureLinearFilter(this.feed.getImg().func_110552_b());
	}

	/**
	 * Binds the texture and sets linear min and mag filtering, so the logo and image are smoothed
	 * when scaled into their rectangles. The texture stays bound afterwards.
	 */
	private void setTextureLinearFilter(int textureID) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
	}

	public void func_73866_w_() {
		super.func_73866_w_();
		field_146292_n.clear();

		int w=178;int h=166;
		this.formRect = new Rect((field_146294_l - w) / 2, (field_146295_m - h) / 2, w, h);
		this.imageRect = new Rect(formRect.x + 9, formRect.y + 23, 160, 110);
		this.logoRect = new Rect(formRect.x + 4, formRect.y + 3, 16, 16);
		field_146292_n.add(new GuiBtnClose(0, formRect.x + formRect.width - 8, formRect.y - 8,feed.getStyle().getBtnClose()));
		// formRect.x + 44 is the centred position, since (178 - 90) / 2 = 44.
		field_146292_n.add(new GuiBtnMoreInfo(1,formRect.x+44,formRect.y+formRect.height-26,feed.getStyle().getBtnMoreInfo()));
		// The 8x8 checkbox spans y + 157 to y + 165, inside the bottom-left of the form. Its
		// starting state comes from VKFeedMod.isIgnoreFeed(), and it must stay the third button
		// added, because the action and close handlers fetch it at index 2.
		field_146292_n.add(new GuiBtnIgnore(2,formRect.x+8,formRect.y+formRect.height-9,VKFeedMod.isIgnoreFeed(),feed.getStyle().getBtnIgnore()));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.field_71446_o.func_110577_a(feed.getStyle().getForm());
		func_73729_b(formRect.x, formRect.y, 0, 0, formRect.width, formRect.height);

		// The logo and image are bound by raw texture id and drawn with the full-texture helper
		// below, so each is stretched to its rectangle: 16x16 for the logo and 160x110 for the
		// image.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, feed.getLogo().func_110552_b());
		drawTexturedModalRect(logoRect.x, logoRect.y, logoRect.width, logoRect.height);

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, feed.getImg().func_110552_b());
		drawTexturedModalRect(imageRect.x, imageRect.y, imageRect.width, imageRect.height);

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Draws one quad with u and v from 0 to 1, so whatever texture is bound fills the rectangle
	 * regardless of its pixel size.
	 */
	public void drawTexturedModalRect(int x, int y, int width, int height) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0, y + height, field_73735_i, 0, 1.0);
		tessellator.func_78374_a(x + width, y + height, field_73735_i, 1.0, 1.0);
		tessellator.func_78374_a(x + width, y + 0, field_73735_i, 1.0, 0);
		tessellator.func_78374_a(x + 0, y + 0, field_73735_i, 0, 0);
		tessellator.func_78381_a();
	}

	protected void func_146284_a(GuiButton button) {
		switch (button.field_146127_k) {
			case 0:
				closeGui();
				break;
			case 1://Button MORE INFO
				try {
					Class desktopClass = Class.forName("java.awt.Desktop");
					Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
					desktopClass.getMethod("browse", URI.class).invoke(desktop, new URL(feed.getURL()).toURI());
				} catch (Throwable t) {
					feed.getLogger().error("Couldn't open link", t);
				}
				break;
			case 2:
				// Fetched by position, which relies on init adding the checkbox third.
				GuiBtnIgnore btn = ((GuiBtnIgnore)(field_146292_n.get(2)));
				btn.setChecked(!btn.isChecked());
				break;
			default:
		}
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// The single | makes both setters run even when the first returns true, and the
		// configuration is saved once if either call returns true.
		if(VKFeedMod.setIgnoreFeed(((GuiBtnIgnore)(field_146292_n.get(2))).isChecked()) | VKFeedMod.setLastFeedID(feed.getID()))VKFeedMod.saveConfiguration();
	}

	@Override
	protected void func_73864_a(int x, int y, int mode) {
		super.func_73864_a(x, y, mode);
		// A left click outside the form, with the edges counted as inside, closes the window after
		// the buttons have handled the click.
		if (mode == 0 && (x < formRect.x || x > formRect.x + formRect.width || y < formRect.y || y > formRect.y + formRect.height)) {
			closeGui();
		}
	}
}
