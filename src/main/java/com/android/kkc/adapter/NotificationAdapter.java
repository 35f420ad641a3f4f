/*
 * Binds RecordOne items into notification_item rows, showing each record's content and a trimmed
 * creation date, with child views cached in a ViewHolder tag so recycled rows are only rebound.
 */
package com.android.kkc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.R;

import com.android.kkc.utils.RecordOne;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter{
	private  ArrayList<RecordOne> mlist ;
	private  Context mContext;

	public NotificationAdapter(Context mContext, ArrayList<RecordOne> mlist) {
		
		this.mlist = mlist;
		this.mContext = mContext;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Replaced by the tagged holder when the row is recycled.
		ViewHolder mViewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.notification_item, null);
			mViewHolder.title =(TextView) convertView.findViewById(R.id.title);
			mViewHolder.time =(TextView) convertView.findViewById(R.id.time);
			
			 convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.title.setText(mlist.get(position).getContent());
		String  time="";
		// A non-empty date loses its last 2 characters, so a 21-character value shows its first
		// 19; it needs at least 2 characters, and an empty date shows blank text.
		if(mlist.get(position).getCreateDate().length()>0){
		    time = mlist.get(position).getCreateDate().substring(0, mlist.get(position).getCreateDate().length() - 2);
			}
		mViewHolder.time.setText(time);
		
		return convertView;
	}

	static class ViewHolder {
		TextView title ;
		TextView time;
	}
	
}
