package com.ixrelor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 退出面板：关闭图标、推荐列表及其进度条、安装、创建快捷方式和退出按钮
 */
final class AdLayout extends LinearLayout {

	AdLayout(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (10 * density + 0.5f);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		setPadding(padding, padding, padding, padding);

		RelativeLayout titleLayout = new RelativeLayout(context);
		TextView titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setTextColor(Color.BLACK);
		titleView.setText("更多精彩推荐");
		titleLayout.addView(titleView);
		ImageView closeView = new ImageView(context);
		closeView.setId(305420034);
		closeView.setImageBitmap(AdUtils.loadAssetBitmap(context, "ad_side_closebtn.png"));
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				(int) (24 * density + 0.5f), (int) (24 * density + 0.5f));
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titleLayout.addView(closeView, closeParams);
		addView(titleLayout);

		RelativeLayout listLayout = new RelativeLayout(context);
		LinearLayout listContainer = new LinearLayout(context);
		listContainer.setId(305420035);
		listContainer.setOrientation(LinearLayout.VERTICAL);
		listLayout.addView(listContainer, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setId(305420036);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		listLayout.addView(progressBar, progressParams);
		addView(listLayout);

		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.addView(createButton(context, 305419928, "免费安装"));
		buttonLayout.addView(createButton(context, 305420032, "创建快捷方式"));
		buttonLayout.addView(createButton(context, 305419929, "退出"));
		addView(buttonLayout);
	}

	private static Button createButton(Context context, int id, String text) {
		Button button = new Button(context);
		button.setId(id);
		button.setText(text);
		return button;
	}
}
