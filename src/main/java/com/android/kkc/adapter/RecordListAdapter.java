/*
 * Lays out RecordOne items as an alternating timeline: even positions inflate record_left and odd
 * positions record_right. Each row is filled with the record's title, address and trimmed creation
 * date. When the record names an image, Picasso loads a 168-pixel square, center-cropped picture
 * from a URL built from the base path, the user id and the image name. refresh swaps in a new list
 * and asks the list to redraw.
 */
package com.android.kkc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.R;

import com.android.kkc.test.ImageLoader;
import com.android.kkc.utils.RecordOne;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecordListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Shared field overwritten on every getView call, so it holds meaning only during that call.
	 */
	ViewHolder holder;
	private ArrayList<RecordOne> mlist;
	/**
	 * Per-call scratch: set before inflation to the image URL for the current position, or null
	 * when it has no image.
	 */
	String url ;
	String muserid ;
	int rocul ;
	ImageLoader imageLoader;
	/**
	 * Base for image URLs; each URL is this base, the user id, a slash and the image name.
	 */
	private final String imageurl = "http://app.example/imageUpload/";
	String TAG = "RecordListAdapter";

	public RecordListAdapter(Context context , ArrayList<RecordOne> mArrayList, String userid) {
		mContext = context;
		this.mlist = mArrayList;
		muserid = userid;
		imageLoader = new ImageLoader(context);
		
	}

	/**
	 * Replaces the list reference rather than copying into it; notifyDataSetChanged then makes the
	 * list call getCount and getView again.
	 */
	public void  refresh(ArrayList<RecordOne> list){
		mlist = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/** A recycled row would keep another row's layout and content. */
	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = new ViewHolder();
		String date = null;
		
		if(mlist.get(position).getCreateDate().length() > 0 ){

		// Drops the last 5 characters, so a 21-character date shows its first 16; an empty date
		// leaves date null.
		date = mlist.get(position).getCreateDate().substring(0,  mlist.get(position).getCreateDate().length()-5);
		
		}
		
		if(mlist.get(position).getImage()!=null&&!mlist.get(position).getImage().equals("")){
			url = imageurl+muserid+"/"+mlist.get(position).getImage();

			}else{
				url = null;
			}
		
		// Layout choice and all text and image binding happen only when a row is inflated, so
		// getItemViewType keeps rows out of the list's recycling.
		if (convertView == null) {
			// Even positions get the left-hand layout with the picture slot on its right; odd
			// positions get the mirror image.
			if((position%2==0)) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.record_left, null);
				holder.title_left = (TextView) convertView.findViewById(R.id.title);
				holder.time_left = (TextView) convertView.findViewById(R.id.time);
				holder.mImageright = (ImageView) convertView.findViewById(R.id.imageright);
				holder.address_left = (TextView) convertView.findViewById(R.id.leftaddress);
				holder.title_left.setText(mlist.get(position).getTitle());
				holder.time_left.setText(date);
				holder.address_left.setText(mlist.get(position).getAddress());
				holder.modeleft = (LinearLayout) convertView.findViewById(R.id.modelayout02);
				holder.right = (LinearLayout) convertView.findViewById(R.id.layoutright);
				// The picture container is shown only when there is a URL; otherwise it keeps the
				// visibility given in the layout file.
				if(url!=null){
		      		Picasso.with(mContext).load(url).resize(168, 168).centerCrop().into(holder.mImageright);
		      		holder.right.setVisibility(View.VISIBLE);
				}

			}
			else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.record_right, null);
					holder.title_right = (TextView) convertView.findViewById(R.id.title_right);
					holder.time_right = (TextView) convertView.findViewById(R.id.time_right);
					holder.mImageleft = (ImageView) convertView.findViewById(R.id.imageleft);
					holder.moderight = (LinearLayout) convertView.findViewById(R.id.modelayout01);
					holder.address_right = (TextView) convertView.findViewById(R.id.rightaddress);
		      		holder.left = (LinearLayout) convertView.findViewById(R.id.layoutleft);
					holder.title_right.setText(mlist.get(position).getTitle());
					holder.address_right.setText(mlist.get(position).getAddress());
					holder.time_right.setText(date);
		      	  if(url!=null){
		      		  Picasso.with(mContext).load(url).resize(168, 168).centerCrop().into(holder.mImageleft);
		      		  holder.left.setVisibility(View.VISIBLE);
		      		}
				
			}

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}


	class ViewHolder {
		TextView title_left,address_right;
		TextView title_right,address_left;
		TextView time_right ,time_left;
		LinearLayout modeleft,moderight;
		ImageView mImageleft,mImageright,mdot;
		LinearLayout right, left;
	}
}
