/*
 * Builds a panel inflated from emojicon_grid whose list shows font names through FontAdapter;
 * tapping a row hands that font's file name to the popup's font listener. All work happens in the
 * constructor: it keeps the popup and recents, picks or copies the emoji data, and publishes the
 * list and the color image view through static fields of Util. The popup is read at click time, so
 * its listener can be set after construction.
 */
package com.ixlefen.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.stanfer.ws.emojiart.Emojicon;
import com.stanfer.ws.emojiart.People;
import com.stanfer.ws.emojiart.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EmojiconGridView {

    public interface OnClick {

        void onclick(String fontpath);

    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * Receives a font file name from the Fonts list, not its display name.
     */
    public interface OnFontClickedListener {
        public void onFontClicked(String font);
    }

    public View rootView;
    EmojiconRecents mRecents;
    EmojiconsPopup mEmojiconPopup;
    Emojicon[] mData;
    Context c;
    private ArrayAdapter<String> listAdapter;
    public static ImageView imgcolor;
    Bitmap bitmap;
    static public int red;
    static public int green;
    static public int blue;
    ImageView img;
    float downx = 0, downy = 0, upx = 0, upy = 0;
    FontAdapter adapter;

    /**
     * emojiconsPopup must not be null, because the row click handler dereferences it on every tap.
     * A null emojicons array falls back to People.DATA.
     */
    public EmojiconGridView(Context context, Emojicon[] emojicons, EmojiconRecents recents, EmojiconsPopup emojiconsPopup) {

        LayoutInflater inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEmojiconPopup = emojiconsPopup;

        c = context;
        bitmap = BitmapFactory.decodeResource(c.getResources(),
                R.drawable.color_image);

        // Inflated with no parent, so the caller attaches rootView itself.
        rootView = inflator.inflate(R.layout.emojicon_grid, null);

        setRecents(recents);

        // Static assignment: a newer instance replaces the list and color view stored by an
        // earlier one.
        Util.gridview = (ListView) rootView
                .findViewById(R.id.Emoji_GridView);

        Util.color_img = (ImageView) rootView.findViewById(R.id.colorpick);

        if (emojicons == null) {
            mData = People.DATA;
        } else {
            // toArray fills the supplied array of equal length, giving a copy, so later changes to
            // the caller's array don't reach mData.
            mData = Arrays.asList(emojicons).toArray(new Emojicon[emojicons.length]);

        }

        // Display names, matched to Fonts by index; both arrays hold 28 entries and must keep the
        // same length and order.
        final String[] Fonts_name = { "Embo", "Choko plain", "Grilcbc",
                "Decibel", "Gloop", "JOKEWOOD",
                "HoboSt", "Mathematics",
                "Heart Balloons", "Amadeus",
                "Hilarious", "BLESD", "BLOODY",
                "Calligraphy", "BOYCOTT",
                "cabinsketch", "CharlemagneStd",

                "Gibberish", "Helvetica", "hardik", "KaushanScript",
                "Kavoon", "Kingthings_Calligraphica", "KOMIKAX",
                "KrinkesDecorPERSONAL", "LinaScriptAltDemo", "LUNABAR",
                "sancreek" };

        // Asset file names; FontAdapter prepends "fonts/" when loading them.
        final String[] Fonts = { "1_embosst3.ttf", "11_ChokoPlain.ttf",
                "11Grilcbc1.ttf", "17_Decibel.ttf", "19_Gloop.ttf",
                "22_JOKEWOOD_1.TTF", "30_HoboStd.otf", "32_Mathematics_Boredom_1.ttf",
                "33_KR Heart Balloons.ttf","35_Amadeus_1.ttf",
                "4_Hilarious_0.ttf","BLESD___.ttf","BLOODY_0.ttf",
                "Bold & Stylish Calligraphy.ttf","BOYCOTT_0.ttf",
                "cabinsketch.ttf","CharlemagneStd-Bold_0.ttf",

                "Gibberish.ttf","Helvetica Condensed Black.ttf","HOMINIS.ttf","KaushanScript-Regular.ttf",
                "Kavoon-Regular.ttf","Kingthings_Calligraphica_Light.ttf","KOMIKAX_0.ttf","KrinkesDecorPERSONAL.ttf",
                "LinaScriptAltDemo.ttf", "LUNABAR.ttf", "sancreek_0.ttf" };

        // Final lists so the click listener below can capture fontspath; FontAdapter copies both
        // into its own lists.
        final ArrayList<String> fontname = new ArrayList<String>();
        final ArrayList<String> fontspath = new ArrayList<String>();

        fontname.addAll(Arrays.asList(Fonts_name));
        fontspath.addAll(Arrays.asList(Fonts));

        adapter = new FontAdapter(context, fontname, fontspath);

        Util.gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                	@Override
                	public void onItemClick(AdapterView<?> parent, View view,
                			int position, long id) {
                		// With no font listener set, a click does nothing.
                		if (mEmojiconPopup.onFontClickedListener != null) {
                			// The row position indexes fontspath directly, e.g. position 1 sends
                			// "11_ChokoPlain.ttf".
                			mEmojiconPopup.onFontClickedListener
                			.onFontClicked(fontspath.get(position));
                		}

                	}
                });

        EmojiAdapter mAdapter = new EmojiAdapter(rootView.getContext(), mData);
        mAdapter.setEmojiClickListener(new OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (mEmojiconPopup.onEmojiconClickedListener != null) {
                    mEmojiconPopup.onEmojiconClickedListener
                            .onEmojiconClicked(emojicon);
                }
                if (mRecents != null) {
                    mRecents.addRecentEmoji(rootView.getContext(), emojicon);
                }
            }
        });

        
        // The list shows fonts, so rows map one-to-one onto fontspath positions.
        Util.gridview.setAdapter(adapter);

    }

    private void setRecents(EmojiconRecents recents) {
        mRecents = recents;
    }

}
