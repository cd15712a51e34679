package com.ixlefen.lib;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.stanfer.ws.emojiart.Emojicon;

/**
 * List adapter over emoji, each shown as its text; the click listener is kept for the view that
 * shows it.
 */
public class EmojiAdapter extends ArrayAdapter<Emojicon> {

	EmojiconGridView.OnEmojiconClickedListener emojiClickListener;

	public EmojiAdapter(Context context, Emojicon[] data) {
		// simple_list_item_1 shows each item's toString, which for Emojicon is the emoji text.
		super(context, android.R.layout.simple_list_item_1, data);
	}

	public void setEmojiClickListener(EmojiconGridView.OnEmojiconClickedListener listener) {
		emojiClickListener = listener;
	}
}
