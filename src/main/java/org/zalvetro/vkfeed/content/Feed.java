/*
 * Holds one feed item parsed from the remote XML and tracks the most recently created item so it
 * can be cancelled. show builds a new Feed, which registers itself as current in its constructor,
 * and starts a ThreadFeedDownloader that fills the fields through the setters. destroy flags the
 * current item cancelled, and the display schedule checks that flag before opening its screen.
 */
package org.zalvetro.vkfeed.content;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zalvetro.vkfeed.VKFeedMod;
import org.zalvetro.vkfeed.gui.RemoteTexture;
import org.zalvetro.vkfeed.gui.Style;

@SideOnly(Side.CLIENT)
public class Feed
{

	private static Feed current;


	/**
	 * Only the latest constructed Feed can be cancelled; after destroy, current is null, so a
	 * second call does nothing.
	 */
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
		new ThreadFeedDownloader(new Feed(), VKFeedMod.URL_FEED).start();
	}


	private final Logger logger;

	/**
	 * Set only by destroy and read by the display schedule that runs after the download.
	 */
	private boolean cancelled;

	/**
	 * feed/@repeatable
	 */
	private boolean repeatable;

	private boolean force;

	/**
	 * feed/@id
	 */
	private String ID;

	/**
	 * url/text()
	 */
	private String url;

	/**
	 * logo/text()
	 * RemoteTexture
	 */
	private RemoteTexture logo;

	/**
	 * img/text()
	 * RemoteTexture
	 */
	private RemoteTexture img;

	/**
	 * tag/text() (all tag elements)
	 */
	private List<String> tags;

	private Style style;




	private Feed()
	{
		logger = LogManager.getLogger("VK Feed");

		cancelled = false;

		repeatable = false;
		force = false;

		current = this;
	}


	public Logger getLogger()
	{
		return logger;
	}

	public boolean isCancelled() {
		return cancelled;
	}


	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}


	public boolean isRepeatable() {
		return repeatable;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}


	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}


	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}


	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}


	public RemoteTexture getLogo() {
		return logo;
	}

	public void setLogo(RemoteTexture logo) {
		this.logo = logo;
	}


	public RemoteTexture getImg() {
		return img;
	}

	public void setImg(RemoteTexture img) {
		this.img = img;
	}


	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}


}
