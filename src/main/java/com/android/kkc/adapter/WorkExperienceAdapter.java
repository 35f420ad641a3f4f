package com.android.kkc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.R;

import com.android.kkc.utils.ResumeBean;

import java.util.ArrayList;

/**
 * Lists a resume's work experiences: title, working time and content.
 */
public class WorkExperienceAdapter extends BaseAdapter {
	private ArrayList<ResumeBean> mlist;
	private Context mContext;

	public WorkExperienceAdapter(Context context, ArrayList<ResumeBean> mlist) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.worexperiencelist_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ResumeBean experience = mlist.get(position);
		holder.title.setText(experience.getTitle());
		holder.time.setText(experience.getWorkDate());
		holder.content.setText(experience.getContent());
		return convertView;
	}

	static class ViewHolder {
		TextView title, time, content;
	}
}
