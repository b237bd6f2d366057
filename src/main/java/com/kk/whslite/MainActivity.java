/*
 * Start menu. It fades the splash logo out and the button group in, and animates buttons as they
 * are pressed and released. onClick opens the hair style editor, sharing, the info dialog or the
 * app promo dialog by view id. The editor is launched with the "type" extra that it requires.
 */
package com.kk.whslite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.kk.whslite.dialog.AppPromoDialog;
import com.kk.whslite.util.ShareHelper;
import com.kk.whslite.util.TouchAnimator;

import java.io.InputStream;

public class MainActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	public int clickCount = 0;
	private InputStream inputStream = null;

	@Override
	public void onClick(View v) {

		// The Start branch passes type 1, which HairStyleDemoActivity.initViews reads to choose
		// the hair style set.
		switch (v.getId()) {
		case R.id.btnStart:
			Intent intent = new Intent(this, HairStyleDemoActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;

		case R.id.btnShare:
			ShareHelper.share(this);
			break;

		case R.id.btnInfo:
			new InfoDialog(this).show();
			break;

		case R.id.btnApp:
			new AppPromoDialog(this).show();
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.btnShare).setOnTouchListener(this);
		findViewById(R.id.btnApp).setOnTouchListener(this);
		findViewById(R.id.btnInfo).setOnTouchListener(this);
		findViewById(R.id.btnStart).setOnTouchListener(this);

		// Fade out the splash logo
		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(2000);
		// The logo waits 500 ms, then fades over 2000 ms; fill-after keeps it invisible once the
		// fade ends.
		anim.setStartOffset(500);
		anim.setFillEnabled(true);
		anim.setFillAfter(true);

		findViewById(R.id.imgSplashLogo).startAnimation(anim);

		View layoutButtonGroup = findViewById(R.id.layoutButtonGroup);
		anim = new AlphaAnimation(0.0f, 1.0f);
		// The button group fades in over 4000 ms and stays visible because of fill-after.
		anim.setDuration(4000);
		anim.setFillEnabled(true);
		anim.setFillAfter(true);

		layoutButtonGroup.startAnimation(anim);
	}

	/**
	 * Plays the press animation on ACTION_DOWN and the release animation on ACTION_UP. On release
	 * it passes TouchReleaseCallback with the view.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			TouchAnimator.press(this, v);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			TouchAnimator.release(this, v, new TouchReleaseCallback(this, v));

		}

		// Consuming every event means the view's own touch handling does not run for these
		// buttons.
		return true;
	}

}
