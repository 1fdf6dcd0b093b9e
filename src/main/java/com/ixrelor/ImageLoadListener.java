package com.ixrelor;

import android.graphics.Bitmap;

/**
 * 图片下载完成后在主线程回调
 */
interface ImageLoadListener {
	void onImageLoaded(String url, Bitmap bitmap);
}
