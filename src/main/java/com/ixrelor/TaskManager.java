package com.ixrelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台下载图片和安装包到 DeviceInfo.imageCachePath，完成后在主线程回调或打开安装界面
 */
final class TaskManager {
	private static TaskManager instance = null;
	private final Context context;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private TaskManager(Context ctx) {
		context = ctx.getApplicationContext();
	}

	static synchronized TaskManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new TaskManager(ctx);
		}
		return instance;
	}

	/**
	 * @param ad 下载的是该广告的安装包（appUrl）时传入，下载完成后打开安装界面
	 */
	void enqueue(final String url, final ImageLoadListener listener, final AdInfo ad) {
		executor.execute(new Runnable() {
			public void run() {
				final String savePath = DeviceInfo.getInstance(context).imageCachePath
						+ url.substring(url.lastIndexOf("/") + 1);
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(savePath);
					try {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) > 0) {
							out.write(buffer, 0, n);
						}
					} finally {
						in.close();
						out.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				final Bitmap bitmap = ad == null && listener != null ? BitmapFactory.decodeFile(savePath) : null;
				mainHandler.post(new Runnable() {
					public void run() {
						if (ad != null) {
							AdUtils.installApk(context, savePath);
						} else if (listener != null) {
							listener.onImageLoaded(url, bitmap);
						}
					}
				});
			}
		});
	}
}
