package com.ixlefen.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup that holds the font list; its owner sets the click listeners and shows it.
 */
public class EmojiconsPopup extends PopupWindow {

	public EmojiconGridView.OnFontClickedListener onFontClickedListener;
	public EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;

	public EmojiconsPopup(Context context) {
		super(context);
		// The grid view gets this popup as its owner, and only its rootView becomes the content.
		setContentView(new EmojiconGridView(context, null, null, this).rootView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so that the popup takes the touches and the back key.
		setFocusable(true);
	}
}
