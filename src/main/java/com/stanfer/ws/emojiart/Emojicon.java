package com.stanfer.ws.emojiart;

/**
 * One emoji, kept as its text.
 */
public class Emojicon {

	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public String getEmoji() {
		return emoji;
	}

	@Override
	public String toString() {
		// Returns the emoji so that list adapters show it as text.
		return emoji;
	}
}
