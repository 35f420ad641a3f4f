package com.android.kkc.test;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows a picture from the server in an ImageView; Picasso does the loading and caching.
 */
public class ImageLoader {
	private final Context mContext;

	public ImageLoader(Context context) {
		mContext = context;
	}

	public void DisplayImage(String url, ImageView imageView, String tag) {
		Picasso.with(mContext).load(url).resize(168, 168).centerCrop().into(imageView);
	}
}
