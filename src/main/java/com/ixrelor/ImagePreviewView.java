package com.ixrelor;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

/**
 * 全屏预览截图的视图
 */
final class ImagePreviewView extends LinearLayout {

	ImagePreviewView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		AsyncImageView imageView = new AsyncImageView(context);
		imageView.setId(305420034);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}
}
