package com.ixrelor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 安装按钮下的一排星级标记
 */
final class DotIndicatorView extends LinearLayout {
	private final Drawable dot;

	DotIndicatorView(Context context, Drawable dot) {
		super(context);
		this.dot = dot;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	void addDots() {
		for (int i = 0; i < 5; i++) {
			ImageView star = new ImageView(getContext());
			star.setImageDrawable(dot);
			addView(star);
		}
	}
}
