/*
 * Background thread that asks the gift endpoint how many gifts the player has and, when the count
 * is positive, shows GuiGift through the delayed schedule. In every other case (a count of zero or
 * less, an unreadable response or a failed connection) it falls back to Feed.show.
 */
package org.zalvetro.vkfeed.content;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.gui.GuiScreen;

import org.apache.commons.io.IOUtils;
import org.zalvetro.vkfeed.gui.GuiGift;

@SideOnly(Side.CLIENT)
public class ThreadGiftDownloader extends ThreadDownloader
{



    private final Gift gift;
    private final String url;



    public ThreadGiftDownloader(Gift gift, String url)
    {
        this.gift = gift;
        this.url = url;
    }

    @Override
    public void run()
    {
        Gift.showed = true;

        try
        {
            InputStream inputStream = new URL(url).openStream();

            try
            {
                // The whole response must be a plain integer; parseInt does not trim, so text such
                // as "3" followed by a newline throws and leads to the feed.
                int count = Integer.parseInt(IOUtils.toString(inputStream));

                if (count > 0)
                {
                    new DelayedDisplaySchedule()
                    {
                        @Override
                        protected GuiScreen createGui()
                        {
                            return new GuiGift();
                        }

                        @Override
                        protected boolean isCancelled()
                        {
                            return gift.isCancelled();
                        }

                    };

                    return;
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            finally
            {
                // The stream is closed whether parsing succeeds or not, including on the early
                // return.
                IOUtils.closeQuietly(inputStream);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        // No gift to show (or the check failed), fall back to the feed
        Feed.show();
    }
}
