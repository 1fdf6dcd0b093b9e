package com.ixrelor;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 推荐广告列表的容器
 */
final class PopupLayout extends LinearLayout {

	PopupLayout(Context context) {
		super(context);
		ListView listView = new ListView(context);
		listView.setId(141972488);
		addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
