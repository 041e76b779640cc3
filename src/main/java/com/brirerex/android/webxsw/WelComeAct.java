package com.brirerex.android.webxsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * app欢迎页
 */
public class WelComeAct extends Activity {

	private ImageView mlogo;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	
	
	private DisplayImageOptions options;
	
	private String httplogo = "http://www.site.example/images/logo.gif";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		
		mlogo = findViewById(R.id.logo);
		
		//图片加载显示方式
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.min_load)    //加载时显示的图片
				.showImageForEmptyUri(R.drawable.min_null)//链接为空时显示的图片
				.showImageOnFail(R.drawable.min_fail)  //加载失败时显示的图片
				.cacheInMemory()                       //缓存到内存
				.cacheOnDisc()                         //缓存到磁盘
				.displayer(new RoundedBitmapDisplayer(0)) //设置显示样式
				.build();	                           //构建
		
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		// The logo loads asynchronously; an empty link shows min_null, a failed load shows
		// min_fail.
		imageLoader.displayImage(httplogo, mlogo, options);
		
		// A background thread waits 3000 ms so the welcome page stays visible for about three
		// seconds, whatever the logo load is doing.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
				    Thread.sleep(3000);
				} catch (InterruptedException e) {
				    e.printStackTrace();
				}
				// Runs on the background thread; if the sleep is interrupted, the jump to the main
				// page happens at once. A page left with Back during the wait starts no main page.
				if (!isFinishing()) onMainAct();
			}
		}).start();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	//跳转到主页
	private void onMainAct(){
		Intent intent= new Intent();
		intent.setClass(WelComeAct.this, MainAct.class);
		startActivity(intent);
		// finish() drops the welcome page from the back stack, so Back from the main page does not
		// return here.
		finish();
	}
	

}
