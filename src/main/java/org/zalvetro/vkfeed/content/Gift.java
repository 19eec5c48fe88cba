/*
 * Tracks the current gift check so it can be cancelled. show starts a ThreadGiftDownloader for
 * URL_GIFT with %username% replaced by the name from func_111285_a, and destroy flags the latest
 * Gift cancelled.
 */
package org.zalvetro.vkfeed.content;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

import org.zalvetro.vkfeed.VKFeedMod;

@SideOnly(Side.CLIENT)
public class Gift
{

	private static Gift current;


	/**
	 * Set by the downloader thread as soon as it starts, whether or not a gift is found.
	 */
	public static boolean showed = false;


	public static void destroy()
	{
		if (current != null)
		{
			current.cancelled = true;
			current = null;
		}
	}


	public static void show()
	{
		new ThreadGiftDownloader(new Gift(), VKFeedMod.URL_GIFT.replaceAll("%username%", Minecraft.func_71410_x().func_110432_I().func_111285_a())).start();
	}


	private boolean cancelled;




	private Gift()
	{
		cancelled = false;
		
		current = this;
	}


	public boolean isCancelled() {
		return cancelled;
	}


}
