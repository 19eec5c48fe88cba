/*
 * Holds an immutable rectangle as four final ints, its x and y position and its width and height,
 * set once by the constructor.
 */
package org.zalvetro.vkfeed.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Rect {
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public Rect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
