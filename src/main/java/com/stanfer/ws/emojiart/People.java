package com.stanfer.ws.emojiart;

/**
 * A few faces, the emoji that EmojiconGridView falls back to.
 */
public class People {
	/**
	 * Each face is one code point outside the BMP, written as a surrogate pair of two chars.
	 */
	public static final Emojicon[] DATA = { new Emojicon("\uD83D\uDE00"), new Emojicon("\uD83D\uDE02"),
			new Emojicon("\uD83D\uDE0D"), new Emojicon("\uD83D\uDE22") };
}
