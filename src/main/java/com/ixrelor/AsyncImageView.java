package com.ixrelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 显示异步下载完成的图片
 */
final class AsyncImageView extends ImageView implements ImageLoadListener {

	AsyncImageView(Context context) {
		super(context);
	}

	public void onImageLoaded(String url, Bitmap bitmap) {
		if (bitmap != null) {
			setImageBitmap(bitmap);
		}
	}
}
