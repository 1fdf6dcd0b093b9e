package com.ixrelor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;


public final class WebAdView extends LinearLayout {

	
	public WebAdView(Context context) {
		super(context);
		
		this.setBackgroundColor(Color.parseColor("#FFFFFF"));
		
		this.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout rlWebAdContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    rlWebAdContainer.setLayoutParams(adContainerParams);
	    
	    
	    ProgressBar progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setLayoutParams(progressParams);
		progressBar.setMax(10000);
		progressBar.setId(0x12345691);
		
		RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		WebView webViewAd = new WebView(context);
		webViewAd.setScrollBarStyle(1);
		webViewAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
		webViewAd.setId(0x12345690);

		webViewAd.setVisibility(View.VISIBLE);
		
		rlWebAdContainer.addView(webViewAd, webParams);
		rlWebAdContainer.addView(progressBar);
		this.addView(rlWebAdContainer, adContainerParams);
		
	}
}
