/*
 * Fills each business_item row with one BusinessBean: name, address, a type label from a string
 * array, a language pair, a start and end time block, a price, and a phone button that starts a
 * call. getView inflates a row only when the list passes no recycled view. It stores the looked-up
 * child views in a ViewHolder set as the view's tag, and on reuse reads them back, so each call
 * rebinds all text from the bean at that position.
 */
package com.android.kkc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.R;

import com.android.kkc.utils.BusinessBean;
import com.android.kkc.utils.HttpRequester;

import java.util.ArrayList;

public class CollectAdapter extends BaseAdapter{
        /**
         * The caller's list, kept by reference; it must be non-null because getCount reads its
         * size.
         */
        private ArrayList<BusinessBean> mlist ;
        private  Context mContext;
        HttpRequester mHttpRequester=new HttpRequester();
        Resources mResources;
        public CollectAdapter(ArrayList<BusinessBean> mlist,Context mContext) {
            this.mlist = mlist;
            this.mContext = mContext;
            mResources = mContext.getResources();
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
            // The id is the position itself, so ids follow list order rather than the bean.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This fresh holder is used only on inflation; for a recycled row it is replaced by
            // the one stored in the view's tag.
            ViewHolder mViewHolder = new ViewHolder();
            String lanstr="";
            String endtime=null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.business_item, null);
                mViewHolder.title =(TextView) convertView.findViewById(R.id.title);
                mViewHolder.number = (TextView) convertView.findViewById(R.id.number);
                mViewHolder.type = (TextView) convertView.findViewById(R.id.type);
                mViewHolder.lanauage =(TextView) convertView.findViewById(R.id.lanauage);
                mViewHolder.time=(TextView) convertView.findViewById(R.id.time_text);
                mViewHolder.adress=(TextView) convertView.findViewById(R.id.location);
                mViewHolder.price=(Button) convertView.findViewById(R.id.pricebutton);
                mViewHolder.mtel=(ImageButton) convertView.findViewById(R.id.telphone);
                convertView.setTag(mViewHolder);
            }else{
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.title.setText(mlist.get(position).getName());
            mViewHolder.adress.setText(mlist.get(position).getAddress());
            String[] typearry=mResources.getStringArray(R.array.spinnername);
            // Type must be a decimal string from 1 up to the array's length: "1" picks entry 0 and
            // "3" picks entry 2. Anything else makes parseInt or the array index throw.
            mViewHolder.type.setText(typearry[Integer.parseInt(mlist.get(position).getType())-1]);
            // Both names lose their last character and are joined, so "AB" and "CD" give "AC". If
            // either name is empty, only the fixed suffix below is shown.
            if(mlist.get(position).getSrcLanName().length()>0&&mlist.get(position).getTargetLanName().length()>0) {
            	lanstr = mlist.get(position).getSrcLanName().substring(0,mlist.get(position).getSrcLanName().length()-1) + mlist.get(position).getTargetLanName().substring(0,mlist.get(position).getTargetLanName().length()-1);
			}
            mViewHolder.lanauage.setText( lanstr + "互译");
            // Time is shown only when both dates are non-empty. Each date then loses its last 5
            // characters, so a 21-character value shows its first 16.
            if (mlist.get(position).getStartDate().length() > 0 && mlist.get(position).getEndDate().length() > 0) {
                String starttime = mlist.get(position).getStartDate().substring(0, mlist.get(position).getStartDate().length() - 5);
                endtime = mlist.get(position).getEndDate().substring(0, mlist.get(position).getEndDate().length() - 5);
                mViewHolder.time.setText(starttime + "\n" + endtime);
            } else {
                mViewHolder.time.setText("");
            }
            mViewHolder.price.setText("$"+mlist.get(position).getPrice());
            // A new listener is set on every bind, replacing the one a recycled row had. It
            // ignores the position and always dials the same fixed tel: URI.
            mViewHolder.mtel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
					mContext.startActivity(intent);
				}
			});
            return convertView;
        }

        /**
         * Holds the row's child views, found once at inflation, so rebinding skips findViewById.
         */
        static class ViewHolder {
            TextView title ;
            TextView number;
            TextView type ;
            TextView lanauage;
            TextView time ;
            TextView adress;
            Button price;
            ImageButton mtel;
        }

    }
