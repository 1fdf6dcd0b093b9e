package com.ixrelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 推荐广告列表：FeedbackActivity.adList 中第一条之后的广告
 */
final class FeedbackListAdapter extends BaseAdapter {
	final FeedbackActivity activity;

	/**
	 * 每一项由自己的安装按钮处理点击，listener 与 popup 不影响列表内容
	 */
	FeedbackListAdapter(FeedbackActivity activity, OnItemClickListener listener, boolean popup) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.adList.size() - 1;
	}

	public Object getItem(int position) {
		return activity.adList.get(position + 1);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(activity, (AdInfo) getItem(position));
	}

	/**
	 * 由 FeedbackActivity.createListItemView 创建并填入广告的图标、名称、简介，安装按钮下载并安装
	 */
	static View createItemView(Context context, AdInfo ad) {
		View view = FeedbackActivity.createListItemView(context);
		AsyncImageView icon = (AsyncImageView) view.findViewById(842290804);
		Bitmap bitmap = AdUtils.loadCachedBitmap(context, ad.iconUrl, icon);
		icon.setImageBitmap(bitmap != null ? bitmap : AdUtils.loadAssetBitmap(context, "ad_sc_circle.png"));
		((TextView) view.findViewById(842290800)).setText(ad.appName);
		((TextView) view.findViewById(842290801)).setText(ad.appDesc1);
		view.findViewById(842290802).setOnClickListener(new InstallButtonListener(context, ad));
		return view;
	}
}
