/*
 * Names the four textures of one popup style, all under vk_feed:textures/gui/style/<name>/: the
 * form, the link button, the close button and the ignore checkbox. It can also check that each of
 * them can be opened.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class Style {
	private final String name;

	private final ResourceLocation form;
	private final ResourceLocation btnMoreInfo;
	private final ResourceLocation btnClose;
	private final ResourceLocation btnIgnore;

	public Style(String name) {
		this.name = name;
		form=new ResourceLocation("vk_feed:textures/gui/style/"+name+"/feed-form.png");
		btnMoreInfo=new ResourceLocation("vk_feed:textures/gui/style/"+name+"/feed-btn-more-info.png");
		btnClose=new ResourceLocation("vk_feed:textures/gui/style/"+name+"/feed-btn-close.png");
		btnIgnore=new ResourceLocation("vk_feed:textures/gui/style/"+name+"/feed-checkbox-ignore.png");
	}

	/**
	 * True only if all four resources open; && stops at the first one that fails.
	 */
	public boolean isValid(){
		TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
		return isTextureValid(textureManager, form)&&
				isTextureValid(textureManager, btnMoreInfo)&&
				isTextureValid(textureManager, btnClose)&&
				isTextureValid(textureManager, btnIgnore);
	}

	private boolean isTextureValid(TextureManager manager,ResourceLocation resourceLocation){
		try {
			// Opens the resource's stream and closes it at once. Any exception, such as a missing
			// file, counts as invalid.
			Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation).func_110527_b().close();
			return true;
		}catch (Exception e){
			return false;
		}
	}

	public String getName() {
		return name;
	}

	public ResourceLocation getForm() {
		return form;
	}

	public ResourceLocation getBtnMoreInfo() {
		return btnMoreInfo;
	}

	public ResourceLocation getBtnClose() {
		return btnClose;
	}

	public ResourceLocation getBtnIgnore() {
		return btnIgnore;
	}
}
