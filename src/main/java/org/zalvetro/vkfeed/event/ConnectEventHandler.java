/*
 * Reacts to client network events: on joining a server it shows the gift popup until Gift.showed
 * is set and the feed popup after that, and on leaving a server it destroys both.
 */
package org.zalvetro.vkfeed.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.zalvetro.vkfeed.content.Feed;
import org.zalvetro.vkfeed.content.Gift;

@SideOnly(Side.CLIENT)
public class ConnectEventHandler {
	@SubscribeEvent
	public void onClientConnectedToServerEvent(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		if (!Gift.showed) {
			Gift.show();
		} else {
			Feed.show();
		}
	}

	@SubscribeEvent
	public void onClientDisconnectionFromServerEvent(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
		Gift.destroy();
		Feed.destroy();
	}
}
