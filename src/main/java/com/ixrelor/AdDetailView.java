package com.ixrelor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.TextView;

/**
 * 浮框广告的详细页面：AppPromoView 填入浮框广告
 */
final class AdDetailView {
	static AppPromoView adView;

	static void initViews(Context context) {
		adView = new AppPromoView(context);
	}

	static void bindAd(Activity activity, AdInfo ad) {
		((TextView) adView.findViewById(0x12345683)).setText(ad.appName);
		((TextView) adView.findViewById(0x12345672)).setText("版本：v" + ad.appVer);
		((TextView) adView.findViewById(0x12345673)).setText("大小：" + ad.appSize);
		((TextView) adView.findViewById(0x12345675)).setText(Html.fromHtml(ad.appDesc));
		((TextView) adView.findViewById(0x12345686)).setText(ad.appCopyright);
		((TextView) adView.findViewById(0x12345689)).setText(ad.download + "次下载");
		showImage(activity, 0x1234561, ad.iconUrl);
		showImage(activity, 305419894, ad.pic1Url);
		showImage(activity, 305419895, ad.pic2Url);
		adView.findViewById(0x12345670).setOnClickListener(new InstallButtonListener(activity, ad));
		adView.findViewById(0x12345680).setOnClickListener(new InstallButtonListener(activity, ad));
	}

	private static void showImage(Activity activity, int id, String url) {
		AsyncImageView imageView = (AsyncImageView) adView.findViewById(id);
		Bitmap bitmap = AdUtils.loadCachedBitmap(activity, url, imageView);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
