/*
 * Click handler for the right text panel, acting like the left one but taking every context from
 * SideFloatView.context, so it holds no state of its own.
 */
package com.ixrelor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

final class RightRetryListener implements View.OnClickListener {

	public final void onClick(View v) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) SideFloatView.context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
			SideFloatView.sendStateMessage(101);
			SideFloatView.hide();
			SideFloatView.openDetailActivity();
		} else {
			Toast.makeText(SideFloatView.context, "网络不给力，稍后再试！", Toast.LENGTH_LONG).show();
		}
	}
}
