/*
 * Builds the centred recommendation panel in code and handles its back key and configuration
 * changes. The constructor measures the screen and stores the panel width, the shorter screen side
 * and the context in static fields. It then stacks a header with a title and close button, a
 * banner board, a white box holding a three-column GridView and a bottom shadow strip in a
 * vertical column of that width. A full-size overlay RelativeLayout sits over the column. Back
 * presses and configuration changes are forwarded to RecommendOverlay and SideFloatView.
 */
package com.ixrelor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SidePanelLayout extends RelativeLayout {
	/**
	 * Screen size in pixels, scaled up by density when the reported width is 320 px or less.
	 */
	private int screenWidth, screenHeight;
	/**
	 * Overwritten by every constructor call, so it holds the context of the last panel built;
	 * ClearSideShowRunnable and the back-key handler read it.
	 */
	static Context appContext;
    /**
     * panelWidth is 80% of the shorter screen side and minScreenSide is that side; both are static
     * and reset by each construction.
     */
    protected static int panelWidth, minScreenSide;

    /**
     * rowCount and columnCount are used only in the grid height formula; the GridView itself
     * always has three columns.
     */
    public SidePanelLayout(Context context, int rowCount, int columnCount) {
        super(context);
        appContext = context;
        
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        float density = metrics.density;
        
        int rawWidth = metrics.widthPixels;
		screenWidth = rawWidth; 
        int rawHeight = metrics.heightPixels;
        screenHeight = rawHeight; 
        // Example: 320x480 reported at density 1.5 becomes ceil(480) by ceil(720), so 480x720.
        if (rawWidth <= 320) {
        	screenWidth = (int)Math.ceil(rawWidth * density);
        	screenHeight = (int)Math.ceil(rawHeight * density);
        }
        // Example: 720x1280 gives panelW 576 and minScreenSide 720; in landscape, 1280x720 takes
        // the height branch and gives the same 576 and 720.
        int panelW = (int)(0.8 * screenWidth);
        minScreenSide = screenWidth;
        if (screenWidth > screenHeight) {
        	panelW = (int)(0.8 * screenHeight);
        	minScreenSide = screenHeight;
        }
        
       
        panelWidth = panelW;
        setGravity(Gravity.CENTER);
        LinearLayout drawZone = new LinearLayout(context);
        // Views get fixed numeric ids, so any lookup by id must use these same constants.
        drawZone.setId(141972486);
    	drawZone.setBackgroundColor(Color.TRANSPARENT);
    	// The transparent drawZone fills the whole layout behind the centred column.
    	RelativeLayout.LayoutParams drawZoneLayoutParams =  new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    	addView(drawZone, drawZoneLayoutParams);
    	
        // With a fixed panelWidth the centred column sits mid-screen.
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
				panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.addRule(CENTER_IN_PARENT);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setId(141972487);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        // This 5 is raw pixels, unlike the density-scaled margins further down.
        mainLayoutParams.topMargin = 5;
        RelativeLayout mainLayout = new RelativeLayout(appContext);
        mainLayout.addView(contentLayout, mainLayoutParams);
       	addView(mainLayout);
        
        RelativeLayout headerLayout = new RelativeLayout(context);
		Bitmap data1 = AdUtils.loadAssetBitmap(appContext, "ad_float_head_bg.9.png");
		byte[] chunk1 = data1.getNinePatchChunk();
		// The asset's nine-patch chunk supplies the stretch regions, and the empty Rect adds no
		// padding.
		NinePatchDrawable ninePatchDrawable1 = new NinePatchDrawable(data1, chunk1, new Rect(), null);
		headerLayout.setBackgroundDrawable(ninePatchDrawable1);
		RelativeLayout.LayoutParams titleViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleViewLayoutParams.addRule(ALIGN_LEFT);
		int defTitleLeftMargin = 15;
		// Converts dp to px with rounding: 15 dp at density 2 is 30 + 0.5, truncated to 30.
		titleViewLayoutParams.leftMargin = (int)(defTitleLeftMargin * appContext.getResources().getDisplayMetrics().
				density + 0.5F);
		int defCloseSize = 19;
		int closeSize = (int)(defCloseSize * context.getResources().getDisplayMetrics().density + 0.5F);
		RelativeLayout.LayoutParams closeViewLayoutParams = new RelativeLayout.LayoutParams(
				closeSize, closeSize);
		closeViewLayoutParams.addRule(ALIGN_LEFT);
		// The 19 dp close button starts 80 dp from the left, so it ends at 99 dp inside the 108 dp
		// header.
		int defCloseLeftMargin = 80;
		closeViewLayoutParams.leftMargin = (int)(defCloseLeftMargin * appContext.getResources().getDisplayMetrics().
				density + 0.5F);
		int defCloseTopMargin = 4;
		closeViewLayoutParams.topMargin = (int)(defCloseTopMargin * appContext.getResources().getDisplayMetrics().
				density + 0.5F);
        TextView titleView = new TextView(context);
        titleView.setId(141972495);
        titleView.setSingleLine(true);
        titleView.setTextSize(15.0F);
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        titleView.setText("热门推荐");
        titleView.setEllipsize(TextUtils.TruncateAt.END);
		ImageView closeView = new ImageView(context);
		closeView.setId(141972496);
		closeView.setImageDrawable(new BitmapDrawable(AdUtils.loadAssetBitmap(appContext, "ad_side_closebtn.png")));
		closeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A tap hides the overlay and posts a reset of the stored side-show settings.
		closeView.setOnClickListener(new CloseClickListener2(this));
		// An empty padded container that is later placed in the banner board using layoutParams,
		// with a top margin of 5 dp and a left margin of 6 dp.
		RelativeLayout layout = new RelativeLayout(appContext);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		layout.setPadding(5, 5, 5, 5);
		layout.setId(141972500);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The second rule and the 4 dp top margin give the title the same top offset as the close
		// button.
		titleViewLayoutParams.addRule(ALIGN_LEFT);
		titleViewLayoutParams.topMargin = (int)(defCloseTopMargin * appContext.getResources().getDisplayMetrics().
				density + 0.5F);
		layoutParams.topMargin = (int)(5 * appContext.getResources().getDisplayMetrics().density + 0.5F);
		layoutParams.leftMargin = (int)(6 * appContext.getResources().getDisplayMetrics().density + 0.5F);
        headerLayout.addView(titleView, titleViewLayoutParams);
        headerLayout.addView(closeView, closeViewLayoutParams);
        // The header is fixed at 108x22 dp whatever panelWidth is.
        int defHeaderWidth = 108;
        int headerWidth = (int)(defHeaderWidth * context.getResources().getDisplayMetrics().density + 0.5F);
        int defHeaderHeight = 22;
        int headerHeight = (int)(defHeaderHeight * context.getResources().getDisplayMetrics().density + 0.5F);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(headerWidth, headerHeight);
        contentLayout.addView(headerLayout, headerLayoutParams);
        
        // The board has its own background, and bannerbg draws a second one inset by 4 dp on every
        // side.
        RelativeLayout bannerboard = new RelativeLayout(context);
        data1 = AdUtils.loadAssetBitmap(appContext, "ad_float_hot_bg.9.png");
        chunk1 = data1.getNinePatchChunk();
		ninePatchDrawable1 = new NinePatchDrawable(data1, chunk1, new Rect(), null);
		bannerboard.setBackgroundDrawable(ninePatchDrawable1);
		ImageView bannerbg = new ImageView(context);
		data1 = AdUtils.loadAssetBitmap(appContext, "ad_hotwords_box_bg.9.png");
        chunk1 = data1.getNinePatchChunk();
		ninePatchDrawable1 = new NinePatchDrawable(data1, chunk1, new Rect(), null);
		bannerbg.setBackgroundDrawable(ninePatchDrawable1);
		int defBannerHeight = 40;
		int bannerHeight = (int) (defBannerHeight * context.getResources().getDisplayMetrics().density + 0.5F);
	    RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(
	    		LayoutParams.FILL_PARENT, bannerHeight);
	    int defBannerMargin = 4;
	    bannerLayoutParams.topMargin = (int) (defBannerMargin * appContext.getResources().
	    		getDisplayMetrics().density + 0.5F);
	    bannerLayoutParams.leftMargin = (int) (defBannerMargin * appContext.getResources().
	    		getDisplayMetrics().density + 0.5F);
	    bannerLayoutParams.rightMargin = (int) (defBannerMargin * appContext.getResources().
	    		getDisplayMetrics().density + 0.5F);
	    bannerLayoutParams.bottomMargin = (int) (defBannerMargin * appContext.getResources().
	    		getDisplayMetrics().density + 0.5F);
	    bannerboard.addView(bannerbg, bannerLayoutParams);
        bannerboard.addView(layout, layoutParams);
        int defBannerboardHeight = 40;
        int bannerboardHeight = (int)(defBannerboardHeight * context.getResources().getDisplayMetrics().density + 0.5F);
        contentLayout.addView(bannerboard, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		bannerboardHeight));
        // Grid padding is 10 dp at the top and bottom but only 3 raw pixels at the sides.
        int gridPadding = (int)(10.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        int defListViewGap = 10;
        // columnCount / 2 is integer division. Example: rowCount 2, columnCount 50, density 2
        // gives 2*(50+25+10) + 15 + 20 = 205 px.
        int gridViewHeight = rowCount * (columnCount + columnCount/2 + defListViewGap) + 15 + (int)(defListViewGap * context.getResources().getDisplayMetrics().density + 0.5F);
        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, gridViewHeight);
        gridLayoutParams.gravity = Gravity.CENTER;
        LinearLayout gridContainer = new LinearLayout(context);
        gridContainer.setPadding(3, gridPadding, 3, gridPadding);
        Bitmap data2 = AdUtils.loadAssetBitmap(appContext, "ad_group_bottom_bg.9.png");
		byte[] chunk2 = data2.getNinePatchChunk();
		NinePatchDrawable ninePatchDrawable2 = new NinePatchDrawable(data2, chunk2, new Rect(), null);
		// A 20 dp strip drawn with the bottom background sits just under the grid box.
		LinearLayout shadowLabel = new LinearLayout(context);
		int defShadowHeight = 20;
		int shadowHeight = (int)(defShadowHeight * context.getResources().getDisplayMetrics().density + 0.5F);
		LinearLayout.LayoutParams shadowLabelLayoutParams = new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.FILL_PARENT, shadowHeight);
		shadowLabelLayoutParams.gravity = Gravity.CENTER;
		shadowLabel.setBackgroundDrawable(ninePatchDrawable2);
		// White, behind the grid.
		gridContainer.setBackgroundColor(Color.WHITE);
		// The order of these addView calls sets the column order: header, banner board, grid box,
		// shadow strip.
		contentLayout.addView(gridContainer, gridLayoutParams);
        contentLayout.addView(shadowLabel, shadowLabelLayoutParams);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        GridView sideButtonsGridView = new GridView(context);
        sideButtonsGridView.setId(141972497);
		sideButtonsGridView.setNumColumns(3);
		// The three columns share the spare width.
		sideButtonsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		sideButtonsGridView.setGravity(Gravity.CENTER);
		sideButtonsGridView.setLayoutParams(gridParams);
		LinearLayout.LayoutParams gridViewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridViewLayoutParams.gravity = Gravity.CENTER;
		gridViewLayoutParams.topMargin = 3;
		gridContainer.addView(sideButtonsGridView, gridViewLayoutParams);
		// Added to mainLayout after contentLayout, this full-size layout draws on top of the
		// column.
		RelativeLayout overlay = new RelativeLayout(appContext);
		overlay.setGravity(Gravity.CENTER);
		overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
				RelativeLayout.LayoutParams.FILL_PARENT));
		overlay.setPadding(0, 0, 0, 0);
		overlay.setId(141972499);
        mainLayout.addView(overlay);
    }

    /**
     * Returns 50 dp in pixels with rounding, e.g. 150 at density 3.
     */
    public static int getButtonSizePx(Context context) {
    	int defSize = 50;
		return (int)(defSize * context.getResources().getDisplayMetrics().density + 0.5F);
	}

    /**
     * Back first closes a visible detail panel. Only when none is showing does it hide the overlay
     * and show the side button again. It returns false, so the press still counts as
     * unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The null check covers the case where no detail panel has been created yet.
            if (RecommendOverlay.detailPanel != null && RecommendOverlay.detailPanel.getVisibility() == View.VISIBLE) {
            	RecommendOverlay.detailPanel.setVisibility(View.GONE);
            } else {
            	RecommendOverlay.hide();
            	SideFloatView.showSideButton(appContext);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of Back calls the handler, so holding the key does not repeat
        // it. Calling it here also runs it when a child view holds focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
        		&& event.getRepeatCount() == 0) {
            onKeyDown(event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag is set first, so it is already true when onScreenSizeChanged runs.
        SideFloatView.configChanged = true;
        SideFloatView.onScreenSizeChanged();
    }
}
