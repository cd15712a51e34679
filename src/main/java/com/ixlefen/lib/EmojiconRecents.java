package com.ixlefen.lib;

import android.content.Context;

import com.stanfer.ws.emojiart.Emojicon;

/**
 * Keeps the emoji used last; handed to EmojiconGridView by whoever keeps such a list.
 */
public interface EmojiconRecents {
	/**
	 * The context is passed with each call, so an implementation need hold none.
	 */
	void addRecentEmoji(Context context, Emojicon emojicon);
}
