/*
 * Throttles clicks: subclasses handle a click in onClickX, then later clicks are ignored until a
 * background thread has slept for the delay (500 ms by default) and reopened the gate.
 */
package com.brirerex.android.browser;

import android.view.View;

/**
 *延长的OnClickListener
 */
public abstract class RLOnClickListener implements View.OnClickListener {
	
	/** 控制click开关，ture为开，false为关 */
	private volatile boolean processFlag = true;
	/** 延迟时间 */
	private long delay = 500;
	
	public RLOnClickListener(){}
	
	public RLOnClickListener(long delayTime){
		delay = delayTime;
	}

	@Override
	public void onClick(View v) {
		if (processFlag) {
			setProcessFlag();
			onClickX(v);
			// Each accepted click starts its own thread, which reopens clicks after delay ms.
			new DelayThread().start();
		}
	}

	private synchronized void setProcessFlag() {
		processFlag = false;
	}
	
	public abstract void onClickX(View v);
	
	/**
	 * 延时线程
	 */
	private class DelayThread extends Thread{
		public void run(){
			try{
				sleep(delay);
				processFlag = true;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
