/*
 * Builds a full-screen promotion page for one app entirely in code, with no XML layout. The page
 * has a fixed title bar and a scrolling body. The body holds the icon and info rows, an install
 * column, a description, two side-by-side picture slots, a safety row and a divider. A bottom bar
 * with a second install button is pinned over the body. Everything is assembled in the constructor
 * and filled with placeholder text. No child view is kept in a field, so the fixed ids set here
 * are how a view can be found again later with findViewById.
 */
package com.ixrelor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class AppPromoView extends RelativeLayout {
	/**
	 * Screen size in pixels, read once in the constructor and used only there to size the picture
	 * slots and choose the picture-row height.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Adds children in a set order, and the order matters. The root is a RelativeLayout, and later
	 * children draw on top of earlier ones. So the vertical column holding the title and scroll
	 * body goes in first, and the bottom bar goes in last so it sits above the body. Sizes given
	 * in dp are turned into pixels with (int)(dp * density + 0.5f), which rounds to the nearest
	 * pixel. For example, 46dp at density 1.5 gives (int)69.5 = 69, and at density 2.0 it gives
	 * 92.
	 */
	public AppPromoView(Context context) {
		super(context);
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);

		float factor = dm.density;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Widths of 320 pixels or less are multiplied by density and rounded up. For example,
		// widthPixels 320 at density 1.5 becomes 480. That pushes such a screen past the
		// screenWidth < 480 check further down, so it gets the wrap-content picture row, not the
		// fixed 266dp one. At density 1.0 the value stays 320.
		if (screenWidth <= 320) {
			screenWidth = (int) Math.ceil(screenWidth * factor);
			screenHeight = (int) Math.ceil(screenHeight * factor);
		}

		// The vertical column fills the width and wraps its height, and it is anchored to the
		// root's top by default. The bottom bar added at the end overlaps its lower part.
		LayoutParams layout = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		setBackgroundColor(Color.WHITE);

		LinearLayout parentLinearLayout = new LinearLayout(context);
		addView(parentLinearLayout, layout);
		parentLinearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout titleLayout = new LinearLayout(context);
		// Fixed 46dp title height. The text inside is capped at 200dp wide and kept to one line,
		// so a long name cannot push the bar taller.
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (46 * context.getResources().getDisplayMetrics().density + 0.5f));
		titleLayout.setGravity(Gravity.CENTER);
		titleLayout
				.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_top_bg.png"));
		TextView appnameTextView = new TextView(context);
		appnameTextView.setMaxWidth((int) (200 * context.getResources().getDisplayMetrics().density + 0.5f));
		appnameTextView.setTextSize(20);
		appnameTextView.setSingleLine(true);
		appnameTextView.setTextColor(Color.BLACK);
		appnameTextView.setText("推送APP的标题名字");
		// This id, like the others set in this constructor, is a literal constant. Any new id
		// added nearby must not collide with the existing ones, or findViewById and relative rules
		// could pick up the wrong view.
		appnameTextView.setId(0x12345683);
		appnameTextView.setGravity(Gravity.CENTER);
		titleLayout.addView(appnameTextView);
		parentLinearLayout.addView(titleLayout, titleLayoutParams);

		RelativeLayout SubRelativeLayout = new RelativeLayout(context);
		int padding2 = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
		SubRelativeLayout.setPadding(padding2, padding2, padding2, padding2);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

		// 游戏icon
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) (66 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (66 * context.getResources().getDisplayMetrics().density + 0.5f));
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// The icon gets the id that the info column's RIGHT_OF rule points at below. Changing one
		// id without the other would drop the info column to the left edge, on top of the icon.
		AsyncImageView appIconView = new AsyncImageView(context);
		appIconView.setId(0x1234561);
		appIconView.setScaleType(ScaleType.FIT_XY);
		SubRelativeLayout.addView(appIconView, lp);
		// 中间文字
		LinearLayout appInfoLayout = new LinearLayout(context);
		appInfoLayout.setOrientation(LinearLayout.VERTICAL);
		TextView priceTextView = new TextView(context);
		priceTextView.setMaxWidth((int) (140 * context.getResources().getDisplayMetrics().density + 0.5f));
		priceTextView.setTextSize(14);
		// The price line may wrap to two lines and is then cut off with an ellipsis. The version
		// and size lines have only a width cap.
		priceTextView.setMaxLines(2);
		priceTextView.setEllipsize(TruncateAt.END);

		priceTextView.setText("免费");
		priceTextView.setId(0x12345671);
		TextView versionTextView = new TextView(context);
		versionTextView.setMaxWidth((int) (140 * context.getResources().getDisplayMetrics().density + 0.5f));
		versionTextView.setTextSize(14);
		versionTextView.setText("版本：");
		versionTextView.setId(0x12345672);
		TextView appsizeTextView = new TextView(context);
		appsizeTextView.setMaxWidth((int) (140 * context.getResources().getDisplayMetrics().density + 0.5f));
		appsizeTextView.setTextSize(14);
		appsizeTextView.setText("大小：");
		appsizeTextView.setId(0x12345673);
		appInfoLayout.addView(priceTextView);
		appInfoLayout.addView(versionTextView);
		appInfoLayout.addView(appsizeTextView);

		RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		infoParams.addRule(RelativeLayout.RIGHT_OF, 0x1234561);
		infoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// This margin is 10 raw pixels, not converted from dp. Its visual width therefore shrinks
		// on denser screens, unlike the dp-based sizes around it.
		infoParams.leftMargin = 10;
		SubRelativeLayout.addView(appInfoLayout, infoParams);
		// 最右边安装按钮
		LinearLayout installBtnLayout = new LinearLayout(context);
		installBtnLayout.setOrientation(LinearLayout.VERTICAL);
		// The install button is a fixed 73 x 23 dp. The 10-pixel bottom margin separates it from
		// the star row added under it.
		LinearLayout.LayoutParams installLP = new LinearLayout.LayoutParams(
				(int) (73 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (23 * context.getResources().getDisplayMetrics().density + 0.5f));
		installLP.setMargins(0, 0, 0, 10);
		Button install_btn = new Button(context);
		install_btn.setId(0x12345670);
		install_btn.setTextColor(Color.WHITE);
		install_btn.setTextSize(11);
		install_btn.setPadding(1, 1, 1, 1);
		install_btn.setLayoutParams(installLP);
		install_btn.setText("免费安装");
		install_btn
				.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_btn_install.png"));
		Drawable starDrawable = AdUtils.loadAssetDrawable(context, "ad_m_star.png");
		// The star row is built from one drawable and sits between the install button and the
		// download count in the right-hand column.
		DotIndicatorView dotLayout = new DotIndicatorView(context, starDrawable);
		dotLayout.addDots();
		LinearLayout.LayoutParams downCountLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView downCountTextView = new TextView(context);
		downCountTextView.setId(0x12345689);
		downCountTextView.setLayoutParams(downCountLayoutParams);
		downCountTextView.setTextSize(12);
		downCountTextView.setTextColor(Color.BLACK);
		downCountTextView.setText("100万次下载");
		downCountTextView.setSingleLine(true);
		downCountTextView.setPadding(0, 15, 0, 0);
		installBtnLayout.addView(install_btn);
		installBtnLayout.addView(dotLayout);
		installBtnLayout.addView(downCountTextView);
		installBtnLayout.setPadding(5, 2, 5, 2);
		RelativeLayout.LayoutParams installParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The right-hand column hugs the right edge and the icon hugs the left. Nothing stops a
		// wide info column from overlapping the install column, apart from the 140dp width caps on
		// its lines.
		installParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		installParams.addRule(RelativeLayout.CENTER_VERTICAL);
		SubRelativeLayout.addView(installBtnLayout, installParams);

		// 应用推荐说明的条
		TextView recommendappinfoTextview = new TextView(context);
		recommendappinfoTextview.setSingleLine(true);
		recommendappinfoTextview.setTextSize(14);
		recommendappinfoTextview.setGravity(Gravity.CENTER);
		recommendappinfoTextview.setTextColor(Color.WHITE);
		recommendappinfoTextview.setText("应用推荐说明");
		recommendappinfoTextview.setEllipsize(TruncateAt.END);
		recommendappinfoTextview.setId(0x12345674);
		recommendappinfoTextview
				.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_adwords_bg.png"));

		// Fixed 20dp strip height with a single ellipsized line, so long recommendation text is
		// cut off rather than growing the strip.
		LinearLayout.LayoutParams adRecommendLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (20 * context.getResources().getDisplayMetrics().density + 0.5f));
		recommendappinfoTextview.setLayoutParams(adRecommendLP);
		
		
		//内容区
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(SubRelativeLayout);
		// Passing the params to addView is what takes effect here. The earlier setLayoutParams
		// call with the same object gives the same 20dp height.
		linearLayout.addView(recommendappinfoTextview, adRecommendLP);
		
		// App介绍区
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(0x12345682);

		LinearLayout bootomLinearLayout = new LinearLayout(context);
		Drawable showImgBg = AdUtils.loadAssetDrawable(context, "ad_img_bg.png");
		int padding1 =(int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		bootomLinearLayout.setBackgroundDrawable(showImgBg);
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Screens narrower than 480 pixels (after the scaling above) get a fixed 266dp picture
		// row. Wider screens let the row wrap to the height of its picture slots.
		if (screenWidth < 480) {
			layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (266 * context.getResources().getDisplayMetrics().density + 0.5f));
		}
		layoutParams4.gravity = Gravity.CENTER;
		bootomLinearLayout.setLayoutParams(layoutParams4);
		bootomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		bootomLinearLayout.setPadding(0, padding1, 0, padding1);
		bootomLinearLayout.setGravity(Gravity.CENTER);
		
		
		// Each slot is half the width left after three 4dp gaps, and its height is 1.6 times half
		// the screen width. For example, 480 px at density 1.5 gives padding1 = 6, width = (480 -
		// 18) / 2 = 231 and height = (480 / 2) * 1.6 = 384. screenWidth / 2 is integer division,
		// done before the multiply.
		LinearLayout.LayoutParams mWifiLayoutParams = new LinearLayout.LayoutParams((screenWidth - padding1 * 3) / 2,
				(int) ((screenWidth / 2) * 1.6));
		LinearLayout.LayoutParams mHSUPALayoutParams = new LinearLayout.LayoutParams((screenWidth - padding1 * 3) / 2,
				(int) ((screenWidth / 2) * 1.6));

		mWifiLayoutParams.gravity =  Gravity.CENTER;
		mHSUPALayoutParams.gravity = Gravity.CENTER;

		RelativeLayout mWifiRootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams mWifiRootLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mWifiRootLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

		RelativeLayout mHSUPARootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams mHSUPARootLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mHSUPARootLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

		AsyncImageView mWifiNetImageView = new AsyncImageView(context);
		AsyncImageView mHSUPANetImageView = new AsyncImageView(context);
		mWifiNetImageView.setId(305419894);
		mHSUPANetImageView.setId(305419895);


		// The left picture is padded on its right and the right picture on its left, each by 3dp.
		// Together they leave a gap of about 6dp between the two images.
		mWifiNetImageView.setPadding(0,0, (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f), 0);
		mWifiNetImageView.setLayoutParams(mWifiLayoutParams);
		mHSUPANetImageView.setPadding((int) (3 * context.getResources().getDisplayMetrics().density + 0.5f),0, 0, 0);
		mHSUPANetImageView.setLayoutParams(mHSUPALayoutParams);
		// FIT_XY stretches each picture to the full slot size, ignoring its aspect ratio.
		mWifiNetImageView.setScaleType(ScaleType.FIT_XY);
		mHSUPANetImageView.setScaleType(ScaleType.FIT_XY);
		mWifiRootLayout.addView(mWifiNetImageView);
		RelativeLayout.LayoutParams adlayoutParams = new RelativeLayout.LayoutParams(
				(int) (23 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (23 * context.getResources().getDisplayMetrics().density + 0.5f));
		adlayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, mWifiNetImageView.getId());
		adlayoutParams.rightMargin = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
		adlayoutParams.addRule(RelativeLayout.ALIGN_TOP, mWifiNetImageView.getId());
		adlayoutParams.topMargin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		mHSUPARootLayout.addView(mHSUPANetImageView);
		RelativeLayout.LayoutParams adlayoutParams0 = new RelativeLayout.LayoutParams(
				(int) (23 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (23 * context.getResources().getDisplayMetrics().density + 0.5f));
		adlayoutParams0.addRule(RelativeLayout.ALIGN_RIGHT, mHSUPANetImageView.getId());
		adlayoutParams0.rightMargin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		adlayoutParams0.addRule(RelativeLayout.ALIGN_TOP, mHSUPANetImageView.getId());
		adlayoutParams0.topMargin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);

		// Each picture sits inside its own RelativeLayout wrapper. The horizontal row centers the
		// two wrappers side by side.
		bootomLinearLayout.addView(mWifiRootLayout);
		bootomLinearLayout.addView(mHSUPARootLayout);

		RelativeLayout descRelativeLayout = new RelativeLayout(context);
		descRelativeLayout.setPadding(padding2, padding2, padding2, 0);
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RelativeLayout.LayoutParams textLayoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The "more" group is pinned to the right edge and the heading to the left, within the
		// same padded row.
		textLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		TextView appintroTextView = new TextView(context);
		appintroTextView.setTextSize(20);
		appintroTextView.setTextColor(Color.BLACK);
		appintroTextView.setText("应用介绍");

		TextView gengduoTextView = new TextView(context);
		gengduoTextView.setId(0x12345687);
		gengduoTextView.setTextSize(14);
		gengduoTextView.setTextColor(Color.parseColor("#747879"));
		gengduoTextView.setText("更多");

		RelativeLayout.LayoutParams layoutafterParams = new RelativeLayout.LayoutParams((int) (14 * context.getResources().getDisplayMetrics().density + 0.5f), (int) (7 * context.getResources().getDisplayMetrics().density + 0.5f));
		ImageView address_more_icon = new ImageView(context);
		address_more_icon.setId(305419908);

		Drawable drawable = AdUtils.loadAssetDrawable(context, "ad_arrow_down.png");
		address_more_icon.setLayoutParams(layoutafterParams);
		address_more_icon.setImageDrawable(drawable);
		LinearLayout jumpUrLinearLayout = new LinearLayout(context);
		jumpUrLinearLayout.setGravity(Gravity.CENTER);
		jumpUrLinearLayout.setId(0x12345685);
		jumpUrLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The text and the 14 x 7 dp arrow are grouped under one id, so the whole group can be
		// treated as a single target.
		jumpUrLinearLayout.addView(gengduoTextView);
		jumpUrLinearLayout.addView(address_more_icon);
		descRelativeLayout.addView(appintroTextView, textLayoutParams);
		descRelativeLayout.addView(jumpUrLinearLayout, textLayoutParams2);
		TextView descTextView = new TextView(context);
		descTextView.setPadding(padding2, padding2, padding2, padding2);
		descTextView.setTextSize(14);
		// The description is capped at four lines, so a long text does not push the picture row
		// far down.
		descTextView.setMaxLines(4);
		descTextView.setTextColor(Color.parseColor("#747879"));
		descTextView.setText("应用软件介绍");
		descTextView.setId(0x12345675);
		// The body order is: heading row, description, picture row, then the safety row, divider
		// and spacer added below.
		linearLayout.addView(descRelativeLayout);
		linearLayout.addView(descTextView);
		linearLayout.addView(bootomLinearLayout);

		/**安全认证**/
		RelativeLayout authenticate_relative_layout = new RelativeLayout(context);
		authenticate_relative_layout.setPadding(padding2, 10, padding2,  10);
		RelativeLayout.LayoutParams authenticate_relative_layout_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		authenticate_relative_layout_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RelativeLayout.LayoutParams authenticate_relative_layout_params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		authenticate_relative_layout_params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		

		TextView authenticate_textView = new TextView(context);
		authenticate_textView.setTextSize(12);
		authenticate_textView.setTextColor(Color.BLACK);
		// The second setTextColor call replaces the first, so grey is the color shown. The same
		// applies to the producer label further down.
		authenticate_textView.setTextColor(Color.parseColor("#747879"));
		authenticate_textView.setText("安全认证");
		authenticate_textView.setPadding(10, 0, 0, 0);
		

		ImageView safe_icon = new ImageView(context);
		Drawable  safe_drawable= AdUtils.loadAssetDrawable(context, "ad_safe_icon.png");
		// The badge is a fixed 48 x 13 dp. The drawable is set as its background, so it stretches
		// to that size.
		LinearLayout.LayoutParams safe_layoutafterParams = new LinearLayout.LayoutParams((int) (48 * context.getResources().getDisplayMetrics().density + 0.5f), (int) (13 * context.getResources().getDisplayMetrics().density + 0.5f));
		safe_icon.setBackgroundDrawable(safe_drawable);
		

		TextView auditor_name_TextView = new TextView(context);
		auditor_name_TextView.setId(0x12345686);
		auditor_name_TextView.setTextSize(12);
		auditor_name_TextView.setTextColor(Color.BLACK);
		auditor_name_TextView.setText("出品方");
		auditor_name_TextView.setTextColor(Color.parseColor("#747879"));
		
		
		LinearLayout icon_layout = new LinearLayout(context);
		icon_layout.setOrientation(LinearLayout.HORIZONTAL);
		icon_layout.setGravity(Gravity.CENTER);
		icon_layout.addView(safe_icon,safe_layoutafterParams);
		icon_layout.addView(authenticate_textView);
		
		// The badge and its label hug the left edge, and the producer label hugs the right edge of
		// the same row.
		authenticate_relative_layout.addView(icon_layout, authenticate_relative_layout_params);
		authenticate_relative_layout.addView(auditor_name_TextView, authenticate_relative_layout_params2);
		linearLayout.addView(authenticate_relative_layout);
		//分割线
		 LinearLayout line = new LinearLayout(context);
		 // A 5dp-tall divider, full width, drawn from an asset image below the safety row.
		 LinearLayout.LayoutParams line_param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					(int) (5 * context.getResources().getDisplayMetrics().density + 0.5f));
		     line.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_safe_line.png"));
			 line.setLayoutParams(line_param);
		 linearLayout.addView(line);

		// This empty 49dp white row ends the scroll content, so the last real row can scroll up
		// above the 49dp bottom bar instead of ending under it.
		LinearLayout spacerLayout = new LinearLayout(context);
		LinearLayout.LayoutParams spacerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (49 * context.getResources().getDisplayMetrics().density + 0.5f));
		spacerLayout.setBackgroundColor(Color.WHITE);
		LinearLayout ad_apps_view_layout = new LinearLayout(context);
		ad_apps_view_layout.setOrientation(LinearLayout.VERTICAL);
		ad_apps_view_layout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ad_apps_view_layout.setLayoutParams(layoutParams5);
		ad_apps_view_layout.setPadding(0, 0, 0, 10);
		ad_apps_view_layout.setId(0x12345678);
		linearLayout.addView(spacerLayout, spacerLayoutParams);
		// A ScrollView accepts only one direct child, so every body row is first gathered into
		// linearLayout.
		scrollView.addView(linearLayout);
		// The scroll body goes directly under the title, so the title stays fixed while the body
		// scrolls.
		parentLinearLayout.addView(scrollView);

		LinearLayout downloadLayout = new LinearLayout(context);
		downloadLayout.setOrientation(LinearLayout.HORIZONTAL);
		downloadLayout.setPadding(7, 0, 7, 0);
		downloadLayout.setGravity(Gravity.CENTER);
		// Setting a click listener makes the bar clickable. Touches on the bar are then handled by
		// the bar rather than reaching the scroll body drawn beneath it.
		downloadLayout.setOnClickListener(new EmptyClickListener(this));
		downloadLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		downloadLayout.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_bottom_bg.png"));
		// The bottom button is a fixed 143 x 36 dp, inset 10dp from the left within the 7-pixel
		// side padding of the bar.
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
				(int) (143 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (36 * context.getResources().getDisplayMetrics().density + 0.5f));
		Button downLoadButton = new Button(context);
		downLoadButton.setId(0x12345680);
		downLoadButton.setText("免费安装");
		downLoadButton.setPadding(1, 1, 1, 1);
		downLoadButton.setTextColor(Color.WHITE);
		downLoadButton.setGravity(Gravity.CENTER);
		downLoadButton.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_bottom_btn_install.png"));
		layoutParams6.leftMargin = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
		downLoadButton.setLayoutParams(layoutParams6);
		downloadLayout.addView(downLoadButton);
		//广告页底部的下载按钮
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (49 * context.getResources().getDisplayMetrics().density + 0.5f));
		// The bar is 49dp tall and pinned to the root's bottom edge. This height matches the white
		// spacer at the end of the scroll body, so the two should be changed together.
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(downloadLayout, bottomParams);
	}
}
