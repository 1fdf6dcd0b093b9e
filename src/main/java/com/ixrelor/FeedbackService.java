package com.ixrelor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * 广告服务：获取浮框广告和推荐面板的广告，显示浮框按钮，上报广告动作
 */
public class FeedbackService extends Service implements Runnable {
	static final String AD_URL = "http://push.ads.example/androidService/advertising/findAdverByClient.h";
	static boolean sideEnabled;
	/**
	 * 浮框按钮隐藏时保存的位置 x、y，再次显示时使用
	 */
	static int sideX, sideY;
	static SideAd sideAd;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(this).start();
		return START_STICKY;
	}

	/**
	 * 获取浮框广告（第一条）和推荐面板的广告，保存后在主线程显示浮框按钮
	 */
	public void run() {
		try {
			List params = AdUtils.buildParams(this, DeviceInfo.sdkVersionName);
			params.add(new BasicNameValuePair("adType", "side"));
			JSONArray ja = new JSONArray(HttpClientUtil.post(AD_URL, params));
			PushTaskDb db = PushTaskDb.getInstance(this);
			for (int i = 0; i < ja.length(); i++) {
				SideAd ad = new SideAd(ja.getJSONObject(i));
				if (i == 0) {
					sideAd = ad;
				}
				db.saveTask(ad.toAdInfo());
			}
			if (sideAd != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						showSideButton(FeedbackService.this);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示浮框按钮（PushTaskDb 的 IsShowSideBtn 为 "0" 时不显示）；今天未显示过该广告时显示文字栏
	 */
	static void showSideButton(Context context) {
		if ("0".equals(PushTaskDb.getInstance(context).getProperty("IsShowSideBtn", "1"))) {
			return;
		}
		SideFloatView.show(context);
		SideFloatView.refreshTexts();
		SideframeDb db = SideframeDb.getInstance(context);
		if (!AdUtils.getDateStamp().equals(db.getProperty("SideShowDate", ""))
				|| !sideAd.packageName.equals(db.getProperty("SideShowPackage", ""))) {
			SideFloatView.sendStateMessage(100);
		}
	}

	/**
	 * 记录浮框广告今天已显示
	 */
	static void refreshSideShow() {
		SideframeDb db = SideframeDb.getInstance(SideFloatView.context);
		db.setProperty("SideShowDate", AdUtils.getDateStamp());
		db.setProperty("SideShowPackage", sideAd.packageName);
		db.setProperty("SideShowAdType", sideAd.adType);
	}

	/**
	 * 向广告服务器上报广告动作
	 */
	static void startAdAction(final Context ctx, final String action, final AdInfo ad) {
		new Thread() {
			public void run() {
				try {
					List params = AdUtils.buildParams(ctx, DeviceInfo.sdkVersionName);
					params.add(new BasicNameValuePair("adId", ad.adId));
					params.add(new BasicNameValuePair("action", action));
					HttpClientUtil.post(AD_URL, params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
