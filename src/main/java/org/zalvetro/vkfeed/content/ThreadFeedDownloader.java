/*
 * Background thread that downloads the feed XML, decides whether to show it, fetches its images
 * and then schedules GuiVKFeed. Each filter or missing element ends run with at most a logged
 * warning, and any exception is printed and nothing is shown. It reads the last seen ID, the
 * ignore flag and the tag list from VKFeedMod but writes none of them.
 */
package org.zalvetro.vkfeed.content;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.GuiConnecting;

import org.zalvetro.vkfeed.VKFeedMod;
import org.zalvetro.vkfeed.gui.GuiVKFeed;
import org.zalvetro.vkfeed.gui.RemoteTexture;
import org.zalvetro.vkfeed.gui.Style;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SideOnly(Side.CLIENT)
public class ThreadFeedDownloader extends ThreadDownloader
{


	private static final Style DEFAULT_STYLE = new Style("default");


	private final Feed feed;
	private final String url;




	public ThreadFeedDownloader(Feed feed, String url)
	{
		this.feed = feed;
		this.url = url;
	}


	@Override
	public void run()
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Remote XML must not pull in external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The root element must be named vk-feed; any other root is ignored without a warning.
			Document doc = builder.parse(new URL(url).openStream());
			Element element = doc.getDocumentElement();

			if (element.getNodeName().equals("vk-feed"))
			{
				feed.setID(element.getAttribute("id"));

				if (feed.getID() != null && !feed.getID().isEmpty())
				{
					// parseBoolean accepts only "true" in any case; a missing attribute yields an
					// empty string and so false.
					feed.setRepeatable(Boolean.parseBoolean(element.getAttribute("repeatable")));
					feed.setForce(Boolean.parseBoolean(element.getAttribute("force")));

					// An ID already seen is skipped unless repeatable, and an ignored feed is
					// skipped unless force. For example, id 5 with last ID 5 and no repeatable
					// attribute shows nothing.
					if (VKFeedMod.getLastFeedID().equals(feed.getID()) && !feed.isRepeatable())
					{
						return;
					}

					if (VKFeedMod.isIgnoreFeed() && !feed.isForce())
					{
						return;
					}

					String styleName = element.getAttribute("style");
					Style style = null;

					if (styleName != null && !styleName.isEmpty())
					{
						style = new Style(styleName);

						if (!style.isValid())
						{
							style = null;
							feed.getLogger().warn("Style '" + styleName + "' isnt valid");
						}
					}

					// A missing or invalid style name falls back to the shared default style.
					if (style == null)
					{
						style = DEFAULT_STYLE;
					}

					feed.setStyle(style);

					// ignoreEmpty is false, so an element with empty text counts as absent and
					// yields null.
					String logoPath = getStringOrDefault(element, "logo", false, null);
					String imgPath = getStringOrDefault(element, "img", false, null);
					feed.setURL(getStringOrDefault(element, "url", false, null));
					feed.setTags(getListOrDefault(element, "tag", false, null));

					// A feed without tag elements is never filtered; otherwise it passes only if
					// one of its tags is configured.
					if (feed.getTags() != null && VKFeedMod.hasTags() && !VKFeedMod.containsTag(feed.getTags()))
					{
						return;
					}

					if (logoPath == null)
					{
						feed.getLogger().warn("Param 'logo' isnt defined in XML config");
						return;
					}

					if (imgPath == null)
					{
						feed.getLogger().warn("Param 'img' isnt defined in XML config");
						return;
					}

					if (feed.getURL() == null)
					{
						feed.getLogger().warn("Param 'url' isnt defined in XML config");
						return;
					}

					RemoteTexture logo = new RemoteTexture(logoPath);
					RemoteTexture img = imgPath == null || imgPath.isEmpty() ? null: new RemoteTexture(imgPath);

					// Polls every millisecond until both textures report finished, then checks
					// whether each image actually arrived.
					while (!logo.isFinished() || (img != null && !img.isFinished()))
					{
						sleep(1L);
					}

					if (logo.getImage() == null)
					{
						feed.getLogger().warn("Cannot download logo: " + logoPath);
						return;
					}

					if (img != null && img.getImage() == null)
					{
						feed.getLogger().warn("Cannot download image: " + imgPath);
						return;
					}

					feed.setLogo(logo);
					feed.setImg(img);

					Minecraft mc = Minecraft.func_71410_x();

					// Waits in 50 ms steps while a GuiConnecting screen is open before scheduling
					// the display.
					while (mc.field_71462_r instanceof GuiConnecting)
					{
						sleep(50L);
					}

					new DelayedDisplaySchedule()
					{
						@Override
						protected GuiScreen createGui()
						{
							return new GuiVKFeed(feed);
						}
					
					

						@Override
						protected boolean isCancelled()
						{
							return feed.isCancelled();
						}
					
					};
				}
				else
				{
					feed.getLogger().warn("Attribute 'id' isnt defined in XML config");
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}


	/**
	 * Returns the text of the first matching descendant anywhere under element, or def when none
	 * exists or when its text is empty and ignoreEmpty is false.
	 */
	private String getStringOrDefault(Element element, String tag, boolean ignoreEmpty, String def)
	{
		NodeList nodes = element.getElementsByTagName(tag);

		if (nodes == null || nodes.getLength() == 0)
		{
			return def;
		}

		String str = nodes.item(0).getTextContent();
		return str.isEmpty() && !ignoreEmpty ? def : str;
	}


	private List<String> getListOrDefault(Element element, String tag, boolean ignoreEmpty, List<String> def)
	{
		NodeList nodes = element.getElementsByTagName(tag);

		if (nodes == null || nodes.getLength() == 0)
		{
			return def;
		}

		List<String> result = new ArrayList<String>();

		for (int i = 0; i < nodes.getLength(); i++)
		{
			String line = nodes.item(i).getTextContent();

			// Empty texts are dropped unless ignoreEmpty is set: <tag>a</tag><tag/><tag>b</tag>
			// gives [a, b], and all-empty tags give an empty list rather than def.
			if (!line.isEmpty() || ignoreEmpty)
			{
				result.add(line);
			}
		}

		return result;
	}


}
