/*
 * Shows the splash layout and, one second later, sends a message to SplashHandler, which decides
 * what happens next.
 */
package com.kk.whslite;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.io.InputStream;

public class SpalshActivity extends Activity {

	public int splashCount = 0;
	private InputStream inputStream = null;

	Handler delayHandler = new SplashHandler(this);

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.splash_layout);

		// Sends message 0 after 1000 ms; SplashHandler handles it.
		delayHandler.sendEmptyMessageDelayed(0, 1000);

	}
}
