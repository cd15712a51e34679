package com.ixlefen.lib;

import android.widget.ImageView;
import android.widget.ListView;

/**
 * The font list and colour image of the EmojiconGridView made last.
 */
public class Util {
	/**
	 * Static, so each new EmojiconGridView replaces what the last one left here.
	 */
	public static ListView gridview;
	public static ImageView color_img;
}
