package com.ixrelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 推荐面板：以悬浮窗显示 SidePanelLayout，网格列出已保存的广告，点击一项显示其详细面板
 */
final class RecommendOverlay extends BaseAdapter implements OnItemClickListener {
	/**
	 * 面板上层显示的广告详细面板
	 */
	static View detailPanel;
	private static SidePanelLayout panel;
	private static WindowManager windowManager;
	private final Context context;
	private final ArrayList ads;
	private final int columnSize;

	private RecommendOverlay(Context context, ArrayList ads, int columnSize) {
		this.context = context;
		this.ads = ads;
		this.columnSize = columnSize;
	}

	/**
	 * 显示面板，面板居中，可获得按键焦点以处理返回键
	 * @param y 浮框按钮最后的 y 位置
	 */
	static void show(Context context, int y) {
		Context appContext = context.getApplicationContext();
		ArrayList ads = PushTaskDb.getInstance(appContext).getTasksByAction(null);
		if (ads == null) {
			ads = new ArrayList();
		}
		int columnSize = SidePanelLayout.getButtonSizePx(appContext);
		panel = new SidePanelLayout(appContext, (ads.size() + 2) / 3, columnSize);
		detailPanel = null;
		RecommendOverlay adapter = new RecommendOverlay(appContext, ads, columnSize);
		GridView grid = (GridView) panel.findViewById(141972497);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(adapter);

		windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		windowManager.addView(panel, params);
	}

	static void hide() {
		if (panel != null) {
			windowManager.removeView(panel);
			panel = null;
		}
	}

	public int getCount() {
		return ads.size();
	}

	public Object getItem(int position) {
		return ads.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 网格的一项：图标和应用名称
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		AdInfo ad = (AdInfo) ads.get(position);
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER);
		AsyncImageView icon = new AsyncImageView(context);
		icon.setScaleType(ScaleType.FIT_XY);
		Bitmap bitmap = AdUtils.loadCachedBitmap(context, ad.iconUrl, icon);
		icon.setImageBitmap(bitmap != null ? bitmap : AdUtils.loadAssetBitmap(context, "ad_sc_circle.png"));
		item.addView(icon, new LinearLayout.LayoutParams(columnSize, columnSize));
		TextView name = new TextView(context);
		name.setSingleLine(true);
		name.setText(ad.appName);
		item.addView(name);
		return item;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RelativeLayout overlay = (RelativeLayout) panel.findViewById(141972499);
		overlay.removeAllViews();
		detailPanel = FeedbackListAdapter.createItemView(context, (AdInfo) ads.get(position));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				SidePanelLayout.panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		overlay.addView(detailPanel, params);
	}
}
