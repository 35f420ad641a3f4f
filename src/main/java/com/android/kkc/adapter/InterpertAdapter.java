/*
 * Shows BusinessBean items in business_item rows with the favourite button made visible, and wires
 * three taps per row. The row body dials a fixed number, or asks for verification through
 * CheckActivity when the bean has a non-empty popular value. The phone button always dials. The
 * favourite button posts the item on a worker thread, which stores the reply in the shared result
 * field and sends an empty message to mHandler, which shows a toast when the reply is "1". Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.android.kkc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.android.kkc.Activity.CheckActivity;
import com.android.kkc.utils.BusinessBean;
import com.android.kkc.utils.HttpRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InterpertAdapter extends BaseAdapter{
	private ArrayList<BusinessBean> mlist ;
	private  Context mContext;
	Resources mResources;
	String HTTPURL = "http://app.example/tranAction!addFavority.action";
	/**
	 * Written by each favourite worker thread before it signals mHandler; the handler reads
	 * whatever value the field holds when the message runs.
	 */
	String result;
	HttpRequester mHttpRequester = new HttpRequester();
	String userid;
	/**
	 * Built with no Looper argument during construction, so it runs messages on the constructing
	 * thread's Looper; the adapter must be created on a thread that has one, such as the main
	 * thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.d("tag", "msg=======================devuser=======" + result);
			if(result.equals("1")){
				// Any reply other than "1" shows nothing.
				Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
			}
			super.handleMessage(msg);
		}
	};
	public InterpertAdapter(ArrayList<BusinessBean> mlist,Context mContext,String userid) {
		this.mlist = mlist;
		this.mContext = mContext;
		this.userid=userid;
		mResources = mContext.getResources();
	}
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int index) {
		return mlist.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.business_item, null);
			mViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.bu_layout);
			mViewHolder.title =(TextView) convertView.findViewById(R.id.title);
			mViewHolder.number = (TextView) convertView.findViewById(R.id.number);
			mViewHolder.type = (TextView) convertView.findViewById(R.id.type);
			mViewHolder.lanauage =(TextView) convertView.findViewById(R.id.lanauage);
			mViewHolder.time=(TextView) convertView.findViewById(R.id.time_text);
			mViewHolder.adress=(TextView) convertView.findViewById(R.id.location);
			mViewHolder.price=(Button) convertView.findViewById(R.id.pricebutton);
			mViewHolder.fav =(ImageButton) convertView.findViewById(R.id.fav);
			// Set only at inflation; recycled rows keep it because every row this adapter reuses
			// was inflated here.
			mViewHolder.fav.setVisibility(View.VISIBLE);
			mViewHolder.mtel=(ImageButton) convertView.findViewById(R.id.telphone);
			convertView.setTag(mViewHolder);
		}else{ 
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		String lanstr="";
        // Each name drops its last character, so "AB" and "CD" give "AC"; an empty name leaves
        // only the suffix.
        if(mlist.get(position).getSrcLanName().length()>0&&mlist.get(position).getTargetLanName().length()>0) {
        	lanstr = mlist.get(position).getSrcLanName().substring(0,mlist.get(position).getSrcLanName().length()-1) + mlist.get(position).getTargetLanName().substring(0,mlist.get(position).getTargetLanName().length()-1);
		}
		mViewHolder.title.setText(mlist.get(position).getName());
		// TextUtils.isEmpty treats null and "" alike, so either shows the fixed placeholder.
		mViewHolder.adress.setText(TextUtils.isEmpty(mlist.get(position).getAddress())?"无地址":mlist.get(position).getAddress());
		String[] typearry=mResources.getStringArray(R.array.spinnername);
		mViewHolder.type.setText(typearry[Integer.parseInt(mlist.get(position).getType())-1]);
		mViewHolder.lanauage.setText( lanstr + "互译");
		// Each date falls back to its own placeholder, so a row with only a start date shows that
		// date, a tilde and the end placeholder. A non-empty date needs at least 5 characters or
		// substring throws.
		String starttime="无开始时间";
		String endtime="无结束时间";
		if(!TextUtils.isEmpty(mlist.get(position).getStartDate())){
			starttime = mlist.get(position).getStartDate().substring(0, mlist.get(position).getStartDate().length() - 5);
		}
		if(!TextUtils.isEmpty(mlist.get(position).getEndDate())){
			endtime = mlist.get(position).getEndDate().substring(0, mlist.get(position).getEndDate().length() - 5);
		}
		mViewHolder.time.setText(starttime +"~"+ endtime);
		mViewHolder.price.setText("$"+mlist.get(position).getPrice());
		// position is final so these listeners read the bean at the index this row was bound to;
		// rebinding a recycled row installs fresh listeners with the new position.
		mViewHolder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null or empty popular value dials directly; any other value opens the
				// verification dialog.
				if(TextUtils.isEmpty(mlist.get(position).getPopular())){
					Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
					mContext.startActivity(intent);
				}else{
					showKfDialog();
				}
			}
		});
		mViewHolder.mtel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
				mContext.startActivity(intent);
			}
		});
		mViewHolder.fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Name and id are read on the UI thread at tap time and copied into finals for the
				// worker.
				final String name = mlist.get(position).getName();
				final String id = mlist.get(position).getId();
				final String userId = userid;
				Log.d("tag", "msg=======================" + name + "==============="+ id +"============================"+ userId);
				new Thread() {
					public void run() {
						// Each favourite request has its own map, so two quick taps don't mix.
						Map<String, String> param = new HashMap<String, String>();
						param.put("userId", userId);
						param.put("name", name);
						param.put("poId", id);
						// The post runs off the main thread because Android forbids network calls
						// there; the message is sent only after the reply has been stored.
						result = mHttpRequester.post(param, HTTPURL, "utf-8");
						mHandler.sendEmptyMessage(0);
					}
				}.start();
			}
		});
		return convertView;
	}
	/**
	 * Confirm starts CheckActivity; cancel has an empty listener, so the dialog's default
	 * dismissal is all it does.
	 */
	private void showKfDialog(){
		AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
		builder1.setTitle("查看业务需要进行认证");

		builder1.setPositiveButton("确认",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent intent = new Intent(mContext, CheckActivity.class);
				mContext.startActivity(intent);
			}
		});

		builder1.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		builder1.create().show(); //创建对话框并显示
	}
	
	static class ViewHolder {
		LinearLayout layout;
		TextView title ;
		TextView number;
		TextView type ;
		TextView lanauage;
		TextView time ;
		TextView adress;
		Button price;
		ImageButton fav;
		ImageButton mtel;
	}
	
}
