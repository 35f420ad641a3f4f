package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.R;

import com.baidu.mobstat.StatService;

import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends Activity {

	Context mContext;
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_view);
		mContext = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(mContext);

		// Runs on the timer's own thread after 2000 ms. Calling finish() right after startActivity
		// keeps this screen off the back stack, so Back from LoginActivity does not return here.
		// onPause cancels it, and each resume starts it again.
		timer = new Timer();
		TimerTask task = new TimerTask() {  
            @Override  
            public void run() {  
                Intent intent = new Intent(FirstActivity.this,LoginActivity.class);
    			startActivity(intent);
    			finish();
            }    
        };
		
		timer.schedule(task, 2000);
		
	}

	/**
	 * onPause中收集本次Activty的结束信息
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
		timer.cancel();
	}

}
