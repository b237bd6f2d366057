/*
 * Opens the activity's options menu, which offers Camera and Gallery, when the bound view is
 * clicked.
 */
package com.kk.whslite;

import android.view.View;

class OptionsMenuClickListener implements View.OnClickListener {
	
	final HairStyleDemoActivity activity;
	OptionsMenuClickListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.openOptionsMenu();
	}
}
