package com.android.kkc.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.R;

import java.util.List;

/**
 * Lists the resume templates' names in the template popup.
 */
public class ResumeAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list;

	public ResumeAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_listitem, null);
		}
		((TextView) convertView.findViewById(R.id.groupItem)).setText(list.get(position));
		return convertView;
	}
}
