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

/**
 * Lists a record's logs: each one's content, time and address.
 */
public class ItemRecordAdapter extends BaseAdapter {
	private ArrayList<RecordOne> mlist;
	private Context mContext;

	public ItemRecordAdapter(Context context, ArrayList<RecordOne> mlist, String userid) {
		this.mContext = context;
		this.mlist = mlist;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.itemrecordactivity_item, null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.address = (TextView) convertView.findViewById(R.id.location);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RecordOne log = mlist.get(position);
		String date = log.getCreateDate();
		// Cut as the record list cuts it: the seconds and their fraction are dropped.
		if (date != null && date.length() > 5) {
			date = date.substring(0, date.length() - 5);
		}
		holder.content.setText(log.getContent());
		holder.time.setText(date);
		holder.address.setText(log.getAddress());
		return convertView;
	}

	static class ViewHolder {
		TextView content, time, address;
	}
}
