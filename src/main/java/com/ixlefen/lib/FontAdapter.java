/*
 * Adapter that lists font display names, drawing each row's text in its own typeface loaded from
 * assets under fonts/. Names and files are paired by position, and getCount follows the name list,
 * so the file list must be at least as long.
 */
package com.ixlefen.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stanfer.ws.emojiart.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

	Context c, mContext;
	ArrayList<String> nameList = new ArrayList<String>();
	ArrayList<String> fontList = new ArrayList<String>();
	private LayoutInflater inflater;

	public FontAdapter(Context context, ArrayList<String> names,
			ArrayList<String> fonts) {
		c = context;

		// Copies the contents, so later edits to the caller's lists don't change this adapter.
		nameList.addAll(names);
		fontList.addAll(fonts);

		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return nameList.size();
	}

	@Override
	public Object getItem(int position) {
		return nameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			view = inflater.inflate(R.layout.text_xml, parent, false);
		}

		ViewHolder holder = new ViewHolder();
		// Recycled views are reused, but a fresh holder and Typeface are built on every call.
		holder.type = Typeface.createFromAsset(c.getAssets(),
				"fonts/" + fontList.get(position));

		holder.textview = (TextView) view.findViewById(R.id.rowTextView);
		view.setTag(holder);

		holder.textview.setTypeface(holder.type);

		holder.textview.setText(nameList.get(position));

		return view;

	}

	public class ViewHolder {

		Typeface type;
		TextView textview;

	}

}
