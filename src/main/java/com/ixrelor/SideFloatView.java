/*
 * Shows a draggable floating button in a system alert window that snaps to the left or right
 * screen edge and can expand a scrolling text panel beside it. show() builds the window and
 * publishes its pieces in static fields, which FloatHandler, both retry listeners and the static
 * helpers share. hide() removes the window and saves its position so the next show() restores it.
 * Touches move the window and turn short taps into onClick, which opens the detail activity or
 * hands over to RecommendOverlay. Panel changes go through the handler, and message 103 pushes the
 * updated layout params to the window.
 */
package com.ixrelor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * SideFloatView会充当view,同时展示在Activity之上。
 * */
public final class SideFloatView extends ImageView implements View.OnClickListener {
	/**
	 * Set on ACTION_UP so updatePosition can tell a release, which snaps to an edge, from a move,
	 * which follows the finger.
	 */
	private boolean touchUp;
    /**
     * Touch offset inside the view at ACTION_DOWN; subtracting it from the raw coordinates gives
     * the window's top-left position.
     */
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    /**
     * Raw screen point of the press, used to measure the 50 px tap and drag threshold.
     */
    private float pressRawX;
    private float pressRawY;
    /**
     * Set once a move passes the threshold; it suppresses the click on release and is cleared when
     * the window snaps.
     */
    private boolean dragged;
    /**
     * Static, so taps from any instance go to the last listener set; the constructor installs the
     * view itself.
     */
    private static View.OnClickListener clickListener;
    private static MarqueeTextView leftText;
    private static MarqueeTextView rightText;
    static LinearLayout leftLayout;
    static LinearLayout rightLayout;
    
    static WindowManager windowManager= null;
    static View rootView= null;
    static WindowManager.LayoutParams layoutParams= null;
    private static int screenHeight=0;
    private static int screenWidth=0;
    /**
     * New display height divided by the old one, used to scale y after a size change.
     */
    private float scaleRatio;
    protected static boolean configChanged= false;
    private static float imageWidth=0;
    private static float imageHeight=0;
    protected static AdInfo ad;
    private static Handler handler=null;
    static Context context;
    /**
     * Non-null from show() until hide(), which is what isShowing reports.
     */
    private static SideFloatView instance=null;
    /**
     * Last window y, passed to RecommendOverlay so it opens at the same height.
     */
    private static int lastY=0;
    /**
     * Creating a view replaces the shared handler, context and click listener used by all static
     * helpers.
     */
    private SideFloatView(Context context){
    		super(context);
    		touchUp=false;
        scaleRatio = 1;
        dragged = false;
        
        handler=new FloatHandler(this, context);
        SideFloatView.context= context;
        clickListener=this;
    }
    /**
     * Builds and adds the window only when no instance exists; a second call while it is showing
     * returns at once.
     */
    public static void show(Context context){
    		if(instance== null){
    			instance= new SideFloatView(context);
    		}else{
    			return;
    		}
    		windowManager= (WindowManager)context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
    		layoutParams= new WindowManager.LayoutParams();
    		// A system alert window floats above other activities; the not-focusable flag leaves
    		// key input to the window underneath.
    		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    		layoutParams.format = PixelFormat.RGBA_8888;// 设置图片格式
    		layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    		                              | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    		                              | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    		layoutParams.gravity= Gravity.LEFT|Gravity.TOP;
    		//如果side的位置没有被初始化
    		if(FeedbackService.sideX==0&&FeedbackService.sideY==0){
    			layoutParams.x = 0;
        		layoutParams.y = windowManager.getDefaultDisplay().getHeight()*3/4;
    		}else{//使用上次保存的位置
    			layoutParams.x = FeedbackService.sideX;
            layoutParams.y = FeedbackService.sideY;
    		}
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        
        Bitmap floatbarBitmap= AdUtils.loadAssetBitmap(context, "sidefloat_left.png");
        imageWidth= floatbarBitmap.getWidth();
        imageHeight= floatbarBitmap.getHeight();
        
        // Picks the artwork for the edge the window starts nearer to.
        if(layoutParams.x<=screenWidth/2){
        		instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_left.png"));
        }else{
        		instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_right.png"));
        }
		// The window starts button-sized: 25 dp wide, with a height that keeps the bitmap's aspect
		// ratio. A 50x100 image at density 2 gives 50 by 100 px.
		layoutParams.width = (int) (25 * context.getResources().getDisplayMetrics().density
				+ 0.5f);
		layoutParams.height = (int) (25 * (imageHeight / imageWidth)
				* context.getResources().getDisplayMetrics().density + 0.5f);
		
    	LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout leftLayout= new LinearLayout(context);
		// The fixed ids let the children be found again through rootView.findViewById below.
		leftLayout.setId(0x12345900);
		leftLayout.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_float_item_left.png"));
		leftLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity= Gravity.CENTER;
		mLayoutParams.leftMargin=(int)(17 * context.getResources().getDisplayMetrics().density+ 0.5f);
		mLayoutParams.rightMargin=(int)(5 * context.getResources().getDisplayMetrics().density+ 0.5f);
		MarqueeTextView leftText= new MarqueeTextView(context);
		leftText.setId(0x12345901);
		leftText.setSingleLine(true);
		leftText.setEllipsize(TruncateAt.MARQUEE);
		leftText.setMarqueeRepeatLimit(-1);
		leftText.setTextSize(15f);
		leftText.setTextColor(Color.parseColor("#FFFFFF"));
		leftText.setFocusable(true);
		leftText.setFocusableInTouchMode(true);
		leftText.setGravity(Gravity.CENTER);
		leftText.setLayoutParams(mLayoutParams);
		// The panel box is a fixed 200 by 30 dp, matching the 200 dp that FloatHandler adds to the
		// window width when expanding.
		mLayoutParams= new LinearLayout.LayoutParams(
				(int) (200 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (30 * context.getResources().getDisplayMetrics().density + 0.5f));
		mLayoutParams.gravity= Gravity.CENTER;
		mLayoutParams.leftMargin=(int)(1*context.getResources().getDisplayMetrics().density+0.5f);
		leftLayout.setLayoutParams(mLayoutParams);
		leftLayout.addView(leftText);
		leftLayout.setOnClickListener(new LeftRetryListener(context));
		
		LinearLayout rightLayout= new LinearLayout(context);
		rightLayout.setId(0x12345902);
		rightLayout.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "ad_float_item_right.png"));
		rightLayout.setGravity(Gravity.CENTER);
		mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity= Gravity.CENTER;
		mLayoutParams.leftMargin=(int)(5 * context.getResources().getDisplayMetrics().density+ 0.5f);
		mLayoutParams.rightMargin=(int)(17 * context.getResources().getDisplayMetrics().density+ 0.5f);
		MarqueeTextView rightText= new MarqueeTextView(context);
		rightText.setId(0x12345903);
		rightText.setSingleLine(true);
		rightText.setEllipsize(TruncateAt.MARQUEE);
		rightText.setMarqueeRepeatLimit(-1);
		rightText.setTextSize(15f);
		rightText.setTextColor(Color.parseColor("#FFFFFF"));
		rightText.setFocusable(true);
		rightText.setFocusableInTouchMode(true);
		rightText.setGravity(Gravity.CENTER);
		rightText.setLayoutParams(mLayoutParams);
		mLayoutParams= new LinearLayout.LayoutParams(
				(int) (200 * context.getResources().getDisplayMetrics().density + 0.5f),
				(int) (30 * context.getResources().getDisplayMetrics().density + 0.5f));
		mLayoutParams.gravity= Gravity.CENTER;
		mLayoutParams.rightMargin=(int)(1*context.getResources().getDisplayMetrics().density+0.5f);
		rightLayout.setLayoutParams(mLayoutParams);
		rightLayout.addView(rightText);
		rightLayout.setOnClickListener(new RightRetryListener());
		
    	
    	floatbarBitmap= AdUtils.loadAssetBitmap(SideFloatView.context, "sidefloat_left.png");
        imageWidth= floatbarBitmap.getWidth();
        imageHeight= floatbarBitmap.getHeight();
        LinearLayout.LayoutParams rParams2 = new LinearLayout.LayoutParams((int) (25 *context.getResources().getDisplayMetrics().density
   			 + 0.5f), (int) (25 * (imageHeight / imageWidth)* context.getResources().getDisplayMetrics().density + 0.5f));
   	  rParams2.gravity= Gravity.CENTER;
        instance.setScaleType(ImageView.ScaleType.FIT_XY);
        instance.setLayoutParams(rParams2);
        // The row runs right panel, button, left panel, so the visible panel opens toward the
        // screen centre from either edge.
        layout.addView(rightLayout);
        layout.addView(instance);
        layout.addView(leftLayout);
        layout.addStatesFromChildren();
        
        rootView= layout;
        SideFloatView.leftLayout= (LinearLayout) rootView.findViewById(0x12345900);
        SideFloatView.leftText= (MarqueeTextView) rootView.findViewById(0x12345901);
        SideFloatView.rightLayout= (LinearLayout) rootView.findViewById(0x12345902);
        SideFloatView.rightText= (MarqueeTextView) rootView.findViewById(0x12345903);
        // Both panels start collapsed, which the handler's expand case requires.
        SideFloatView.leftLayout.setVisibility(View.GONE);
        SideFloatView.rightLayout.setVisibility(View.GONE);
        
        // Adds the root to the window manager only when it has no parent, then posts VISIBLE.
        if (rootView.getParent() == null) {
				windowManager.addView(rootView, layoutParams);
				handler.sendEmptyMessage(View.VISIBLE);
      }
    }
    /**
     * Converts the service's current side ad, stores it in ad and shows its title on both panels.
     * show() must have run first to create the text views, and openDetailActivity reads the stored
     * ad.
     */
    protected static void refreshTexts(){
    	SideFloatView.ad= FeedbackService.sideAd.toAdInfo();
    	  leftText.setText(ad.title);
        rightText.setText(ad.title);
    }
    /**
     * Always returns true so the view keeps the whole gesture; the raw coordinates are refreshed
     * on every event.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        rawX= event.getRawX();
        rawY=event.getRawY();
       switch (event.getAction()) {
           case MotionEvent.ACTION_DOWN:
               touchUp= false;
               downX= event.getX();
               downY= event.getY();
               pressRawX= rawX;
               pressRawY= rawY;
               break;
           case MotionEvent.ACTION_UP:
           		 touchUp= true;
           		 // A release counts as a tap only when no drag happened and the finger stayed
           		 // within 50 px of the press on both axes.
           		 if (!dragged && Math.abs(rawX - pressRawX) <= 50.0F && Math.abs(rawY - pressRawY) <= 50.0F
           				 && clickListener != null) {
           			 clickListener.onClick(this);
           		 }
               // Runs on every release, but the window snaps only when dragged is set; otherwise
               // the current params are just re-applied.
               updatePosition(false);
               downX= downY= pressRawX= pressRawY= 0;
               break;
           case MotionEvent.ACTION_MOVE:
           		touchUp= false;
           		// A drag starts only past 50 px and never while a text panel is open, so an
           		// expanded window stays in place.
           		if (Math.abs(rawX - pressRawX) > 50.0F || Math.abs(rawY - pressRawY) > 50.0F) {
	        	 boolean isLayoutShown = leftLayout.getVisibility() == View.VISIBLE
	                      || rightLayout.getVisibility() == View.VISIBLE;
	 				if (!isLayoutShown) {
	 				 dragged= true;
	 				 updatePosition(false);
	 			}
           		}
               break;
           default:
               break;
       }
       return true;
   }
    
	@Override
	public final void setOnClickListener(View.OnClickListener onClickListener){
		clickListener= onClickListener;
	}
	
	/**
	 * 更新悬浮窗位置，screenSizeChanged为true时按新的屏幕尺寸贴边
	 * @param screenSizeChanged
	 */
	private void updatePosition(boolean screenSizeChanged) {
		if(!screenSizeChanged){//  ACTION_UP或者ACTION_MOVE
			// Release: chooses an edge from the finger-derived left position. On a 1080 px wide
			// display, a position of 600 goes to x = 1080 with the right artwork.
			if(touchUp){
				touchUp=false;
				if ((int)(rawX-downX)<=
	              		windowManager.getDefaultDisplay().getWidth()/2) {
					if(dragged){
						dragged= false;
	            layoutParams.x = 0;
	            layoutParams.y = (int)(rawY-downY);
	            instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_left.png"));
				    }
	      }else{
            if(dragged){
            	dragged= false;
	            layoutParams.x = windowManager.getDefaultDisplay().getWidth();
	            layoutParams.y = (int)(rawY-downY);
	            instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_right.png"));
            }
	      }
			}else{//ACTION_MOVE
				// While moving, the window follows the finger and keeps the initial touch offset.
				layoutParams.x = (int)(rawX-downX);
	      layoutParams.y = (int)(rawY-downY);
			}
		}else{//screen orientation changed
			// Only a pending configuration change re-docks the window. Otherwise message 103 just
			// re-applies the params, and that is how the handler's width changes reach the window.
			if(configChanged){
	    		if (layoutParams.x<=screenWidth/2) {// screenWidth is still the width before the change
	            dragged= false;
	            layoutParams.x = 0;
	            // Keeps the same relative height: y 1440 with a ratio of 1080/1920 = 0.5625
	            // becomes 810.
	            layoutParams.y = (int)(layoutParams.y* scaleRatio);
	            instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_left.png"));
				    }
	            else{
	            dragged= false;
	            layoutParams.x = windowManager.getDefaultDisplay().getWidth();
	            layoutParams.y = (int)(layoutParams.y* scaleRatio);
	            instance.setBackgroundDrawable(AdUtils.loadAssetDrawable(context, "sidefloat_right.png"));
	            }
	        configChanged= false;
	    	}
		}
		// Skipped after hide(), when no window is attached.
		if(rootView!=null){
			windowManager.updateViewLayout(rootView, layoutParams);
		}
		//record last y
		lastY=layoutParams.y;
	}
	
	public final void onClick(View v) {
		boolean isLayoutShown = leftLayout.getVisibility() == View.VISIBLE
				|| rightLayout.getVisibility() == View.VISIBLE;

			if (isLayoutShown) {
				// text layout is shown: open the detail activity
				NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
					// Posts collapse, then 103 to apply it; the window is removed before the
					// detail activity starts and the service's side display is refreshed.
					handler.sendEmptyMessage(101);
					handler.sendEmptyMessage(103);
					hide();
					openDetailActivity();
					FeedbackService.refreshSideShow();
				} else {
					Toast.makeText(context, "网络不给力，稍后再试！", Toast.LENGTH_LONG).show();
				}
			} else {// text layout is hidden: show the recommend overlay
					// If RecommendOverlay.show throws, the trace is printed and the button
					// remains, still enabled.
					try {
						RecommendOverlay.show(context, lastY);
						FeedbackService.sideEnabled= false;
						FeedbackService.refreshSideShow();
						hide();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
		}
	}
	
	/**
	 * Same hand-off as a tap on the collapsed button, but without refreshing the service's side
	 * display.
	 */
	protected static void showPanel(Context context){
			try {
				RecommendOverlay.show(context, lastY);
				FeedbackService.sideEnabled= false;
				hide();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
	}
	protected static void showSideButton(Context context){
		FeedbackService.showSideButton(context);
	}
	/**
	 * Each state message is followed by 103 so the changed width is pushed to the window.
	 */
	protected static void sendStateMessage(int what){
		handler.sendEmptyMessage(what);
		handler.sendEmptyMessage(103);
	}
	/**
	 * Does nothing without a window. Otherwise it saves x and y in the service for the next show()
	 * and clears instance and rootView so show() can rebuild.
	 */
	protected static void hide(){
		if(rootView!=null){
			handler.sendEmptyMessage(View.GONE);
			windowManager.removeView(rootView);
			FeedbackService.sideX=layoutParams.x;
			FeedbackService.sideY= layoutParams.y;
			instance= null;
			rootView= null;
		}
	}
	protected static boolean isShowing(){
		return instance != null;
	}
	protected static void onScreenSizeChanged(){
		 if(instance!=null){
      // The ratio must be taken before screenHeight is overwritten.
      instance.scaleRatio = (float)windowManager.getDefaultDisplay().getHeight() / (float)screenHeight;
      screenHeight = windowManager.getDefaultDisplay().getHeight();
      instance.updatePosition(true);
      screenWidth = windowManager.getDefaultDisplay().getWidth();
    }
	}
	@Override
	protected final void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);
    // Set first because updatePosition re-docks only while this flag is true.
    configChanged= true;
    onScreenSizeChanged();
  }
	
	/**
	 * 按data type打开FeedbackActivity：网页链接或详情页
	 * */
	static void openDetailActivity(){
		// The link branch passes the ad's URL as an extra, records a "start" action and adds a
		// shortcut. The other branch prepares AdDetailView first and passes DetailSide = 1.
		if(SideFloatView.ad.dataType.equals("0")){// 打开外网链接
			// Finishes the tracked FeedbackActivity so the new intent starts a fresh one.
			if(FeedbackActivity.currentInstance!= null){
				FeedbackActivity.currentInstance.finish();
				FeedbackActivity.currentInstance= null;
			}
			Intent mainIntent= new Intent();
			mainIntent.setClass(SideFloatView.context, FeedbackActivity.class);
			// NEW_TASK lets the start work from the stored context, which need not be an Activity.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtra("webViewUrl", SideFloatView.ad.webViewUrl);
			SideFloatView.context.startActivity(mainIntent);
			FeedbackService.startAdAction(context, "start", ad);
			AdUtils.addShortcut(SideFloatView.context, ad);
		}else{
			if(FeedbackActivity.currentInstance!= null){
				FeedbackActivity.currentInstance.finish();
				FeedbackActivity.currentInstance= null;
			}
			AdDetailView.initViews(SideFloatView.context);
			Intent mainIntent= new Intent();
			mainIntent.setClass(SideFloatView.context, FeedbackActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtra("DetailSide", 1);
			SideFloatView.context.startActivity(mainIntent);
		}
	}
}
