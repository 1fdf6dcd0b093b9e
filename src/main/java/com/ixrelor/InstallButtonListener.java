package com.ixrelor;

import android.content.Context;
import android.view.View;

/**
 * 安装按钮：下载广告的安装包，完成后打开安装界面
 */
class InstallButtonListener implements View.OnClickListener {
	final Context context;
	final AdInfo ad;

	InstallButtonListener(Context context, AdInfo ad) {
		this.context = context;
		this.ad = ad;
	}

	public void onClick(View v) {
		TaskManager.getInstance(context).enqueue(ad.appUrl, null, ad);
	}
}
