package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiScreen;

/**
 * The base screen of the mod's popups.
 */
@SideOnly(Side.CLIENT)
public class GuiPopupWindow extends GuiScreen {

	/**
	 * Shows no screen, so that the game calls this popup's func_146281_b.
	 */
	public void closeGui() {
		field_146297_k.func_147108_a(null);
	}
}
