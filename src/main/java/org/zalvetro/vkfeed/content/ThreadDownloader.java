/*
 * Base thread for the downloaders, supplying a shared schedule that opens the GUI built by
 * createGui once a download succeeds.
 */
package org.zalvetro.vkfeed.content;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import org.zalvetro.vkfeed.VKFeedMod;
import org.zalvetro.vkfeed.util.DelayedSchedule;

public abstract class ThreadDownloader extends Thread
{


	protected static abstract class DelayedDisplaySchedule extends DelayedSchedule
	{


		public DelayedDisplaySchedule()
		{
			super(40L);
		}


		@Override
		public void run()
		{
			if (!isCancelled())
			{
				Minecraft mc = Minecraft.func_71410_x();

				// Opens the screen when field_71462_r is null, when no GUIs are configured as
				// ignorable, or when its class name is not in that list; otherwise nothing is
				// shown.
				if (mc.field_71462_r == null || !VKFeedMod.hasIgnorableGuis() || !VKFeedMod.isIgnoreGui(mc.field_71462_r.getClass().getName()))
				{
					mc.func_147108_a(createGui());
				}
			}
		}
	
	

		protected abstract boolean isCancelled();

		protected abstract GuiScreen createGui();

	
	
	}


}
