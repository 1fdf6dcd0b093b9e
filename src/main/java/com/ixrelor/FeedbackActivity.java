/*
 * Shows an ad's content chosen from the intent extras. If the named package is installed, it
 * launches that package and finishes. If DetailSide is 1, it shows the side-floating detail view.
 * If the first ad's type is "1", it builds an app detail page with screenshots, a recommended list
 * and an exit overlay. Otherwise it loads a web page in a WebView. onCreate also starts a
 * background loop (run) that, while fetchState is 2, posts a request for recommended ads, merges
 * them into adList and posts a main-thread refresh of the lists. The back key toggles the overlay
 * or walks the WebView history.
 */
package com.ixrelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告反馈页面
 */
public class FeedbackActivity extends Activity implements OnItemClickListener, Runnable{

	/**
	 * 详细介绍文本视图，支持展开描述
	 */
private TextView descriptionText;
private LinearLayout recommendListContainer;
private LinearLayout popupListContainer;
private TextView summaryText;
private ImageView arrowIcon;
private AsyncImageView screenshot2,screenshot3,screenshot1;
private TextView priceText;
private TextView versionText;
private ImageView closeIcon;
private TextView downloadCountText;
private TextView sizeText;
private LinearLayout expandArea;
private TextView expandButtonText;
private TextView dateText;
private Button installButton;
private TextView titleText;
private Button detailButton;
private Button cancelButton;

private AppPromoView2 detailView;
/**
 * 描述信息是否展开
 */
private boolean descriptionExpanded = false;
/**
 * AdInfo entries built from the comma-separated "adIds" extra; index 0 is the ad being shown, and
 * parseAds inserts recommended ads at index 1.
 */
ArrayList adList = null;
private PushTaskDb adManager = null;
/**
 * 请求列表状态
 * <li>-1等待状态
 * <li>2发送推荐广告请求
 */
int fetchState = -2;
/**
 * Only assigned in the web branch of handleIntent; it stays null on the app detail and side-panel
 * pages, which onKeyDown checks before use.
 */
WebView webView;
ProgressBar webProgress, recommendProgress,popupProgress;
Bitmap defaultIcon;
ScrollView scrollView;
RelativeLayout rootLayout;
/**
 * Full-screen translucent wrapper around the exit panel, built in showAdDetail; it is attached to
 * rootLayout only by the back key, not when it is built.
 */
View overlayView;
/**
 * True while overlayView is attached to rootLayout; onKeyDown and onNewIntent flip it together
 * with the add/remove so the two stay in step.
 */
boolean overlayShown = false;

/**
 * Value of the "DetailSide" extra, -1 when absent; 1 selects the side-floating detail view and
 * changes what the back key does.
 */
private int detailSide;
/**
 * "webViewUrl" extra; when non-empty it takes precedence over the ad's showUrl and skips the
 * task-start bookkeeping.
 */
private String pageUrl;
private WebView fallbackWebView;

/**
 * 最近一次显示内容的FeedbackActivity实例
 */
protected static FeedbackActivity currentInstance;

    
	
    
    /**
     * 后台请求线程是否运行
     */
    private boolean running = false;
    PopupWindow popupWindow;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which happens inside
        // handleIntent, so these calls have to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().requestFeature(Window.FEATURE_PROGRESS);

        handleIntent(getIntent());

    	if(!running)
    	{
    		// -1 keeps the loop idle; it only sleeps delayMillis (3000 ms) per pass until
    		// fetchState is switched to 2.
    		fetchState = -1;
    		delayMillis = 3000;
			new Thread(this).start();
    	}
    }
	/**
	 * 处理意图传值，显示应用详细或网页内容
	 * @param intent
	 */
	private void handleIntent(Intent intent)
	{
		adManager = PushTaskDb.getInstance(this);
		defaultIcon = AdUtils.loadAssetBitmap(this, "ad_sc_circle.png");
    	// For example, "5,9" yields two lookups by "adId", kept in the same order, so the first id
    	// becomes the ad that is shown.
    	String adIds = intent.getStringExtra("adIds");
    	if (adIds == null) {
    		adList = null;
    	} else {
    		String[] ids = adIds.split(",");
    		ArrayList list = new ArrayList(ids.length);
    		for (int k = 0; k < ids.length; k++) {
    			list.add(PushTaskDb.getInstance(this).getTask("adId", ids[k]));
    		}
    		adList = list;
    	}
    	// ad is null when no ids were passed; later branches fall through to the web view in that
    	// case.
    	AdInfo ad = adList == null || adList.size() <= 0 ? null : (AdInfo)adList.get(0);
    	
    	String packageTo = intent.getStringExtra("packageName");
    	
    	// An already installed target is opened instead of the ad; finish and return run before
    	// any content view is set or currentInstance is assigned.
    	if (packageTo!=null&&AdUtils.isPackageInstalled(this, packageTo)){//如果包已安装则启动其主界面
    		Intent intentStart = this.getPackageManager().getLaunchIntentForPackage(packageTo);
    		if (intentStart != null) {
    			intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			startActivity(intentStart);
    		}
    		finish();
			return;
    	}
		pageUrl = intent.getStringExtra("webViewUrl");
    	
    	detailSide = intent.getIntExtra("DetailSide", -1);

		if (detailSide == 1){//浮框详细
			setContentView(AdDetailView.adView);
	
    		AdDetailView.bindAd(this,SideFloatView.ad);
    	}
    	else if (ad != null && ad.type.equals("1")){//应用详细页面
    	    detailView = new AppPromoView2(this);
    	    titleText = (TextView)detailView.findViewById(305419907);
    	    summaryText = (TextView)detailView.findViewById(305419910);
    	    screenshot1 = (AsyncImageView)detailView.findViewById(19088737);
    	    arrowIcon = (ImageView)detailView.findViewById(305419908);
    	    priceText = (TextView)detailView.findViewById(305419889);
    	    expandButtonText = (TextView)detailView.findViewById(305419911);
    	    versionText = (TextView)detailView.findViewById(305419890);
    	    sizeText = (TextView)detailView.findViewById(305419891);
    	    installButton = (Button)detailView.findViewById(305419888);
    	    dateText = (TextView)detailView.findViewById(305419892);
    	    screenshot2 = (AsyncImageView)detailView.findViewById(305419894);
    	    screenshot3 = (AsyncImageView)detailView.findViewById(305419895);
    	    descriptionText = (TextView)detailView.findViewById(305419893);
    	    expandArea = (LinearLayout)detailView.findViewById(305419909);
    	    recommendListContainer = (LinearLayout)detailView.findViewById(305419896);
    	    detailButton = (Button)detailView.findViewById(305419904);
    	    cancelButton = (Button)detailView.findViewById(305419905);
    	    scrollView = (ScrollView)detailView.findViewById(305419906);
    	    closeIcon = (ImageView)detailView.findViewById(305419912);
    	    downloadCountText = (TextView)detailView.findViewById(305419913);
    	    recommendProgress = (ProgressBar)detailView.findViewById(305419920);
    	    rootLayout = (RelativeLayout)detailView.findViewById(305419922);

    	    setContentView(detailView);
	    	
	    	showAdDetail((AdInfo)adList.get(0));
    	}else{//积分墙内容

    		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        	NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

        	// The web branch needs a network connection; without an available active network it
        	// shows a toast and closes rather than showing an empty page.
        	if(!(netWorkInfo != null && netWorkInfo.isAvailable()))
        	{
        		Toast.makeText(this, "网络不给力，稍后再试！", Toast.LENGTH_LONG).show();
        		finish();
        		return ;
        	}
    		
        	setContentView(new WebAdView(this));
        	webProgress = (ProgressBar)findViewById(305419921);
        	webView = (WebView)findViewById(305419920);
    		webView.getSettings().setJavaScriptEnabled(true);
    		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    		webView.getSettings().setLoadsImagesAutomatically(true);
    		webView.setScrollbarFadingEnabled(true);
    		webView.requestFocus();
    		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    		webView.setVisibility(View.VISIBLE);
    		
    		if (pageUrl!=null && !pageUrl.equals("")){
    			webView.loadUrl(pageUrl);
    		}else{
    			webView.loadUrl(((AdInfo)adList.get(0)).showUrl);
    		}

    		webView.setWebViewClient(new AdWebViewClient(this));
    		
    		// Only when no page URL was given does the ad move from "getTask" to "start". The move
    		// is saved with a date stamp and reported through the service, so reopening the same
    		// ad does not report the start again.
    		if (pageUrl!=null && !pageUrl.equals("")){
				//积分墙页面
			}else{
				if(ad.action.equals("getTask"))
				{
					ad.action = "start";
					ad.installedDate = AdUtils.getDateStamp();

					adManager.saveTask(ad);
					
					FeedbackService.startAdAction(this, "start", ad);
				}
				AdUtils.addShortcut(this, ad);
			}
    	}
		// Reached only when content was actually shown; the early-finish returns above leave the
		// previous instance in place.
		currentInstance = this;
	}
	@Override
	public void onDestroy() {
		// Clearing running ends the loop in run after its current sleep finishes.
		running = false;
		pageUrl = null;
		detailSide = -1;
		fallbackWebView = null;
		// The check keeps a newer activity that already replaced this one from being cleared.
		if (currentInstance == this)
			currentInstance = null;
		super.onDestroy();
	}
	
	private void showAdDetail(AdInfo ad)
	{
    	if (ad != null){
	    	titleText.setText(ad.appName);
	    	summaryText.setText(ad.appCopyright);
	    	versionText.setText("版本：v"+ad.appVer);
	    	sizeText.setText("大小："+ad.appSize);
	    	dateText.setText(ad.appDesc1);
	    	descriptionText.setText(Html.fromHtml(ad.appDesc));
	    	priceText.setText("资费："+ad.price);
	    	downloadCountText.setText(ad.download + "次下载");
	    	installButton.setText(ad.clickText);

	    	detailButton.setText(ad.clickText);

	    	// The exit panel is wired to adList's first ad rather than to the ad parameter; both
	    	// are the same when called from handleIntent.
	    	View exitPanel = new AdLayout(this);
	    	final AdInfo adPromo=(AdInfo)adList.get(0);
	    	final FeedbackActivity activity=this;

	    	LinearLayout linearLayout = new LinearLayout(activity);
			linearLayout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	    	params.gravity = Gravity.CENTER;
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setLayoutParams(params);
	    	
	    	popupListContainer = (LinearLayout)exitPanel.findViewById(305420035);
	    	popupProgress = (ProgressBar)exitPanel.findViewById(305420036);

	    	((Button)exitPanel.findViewById(305419929)).setOnClickListener(new CloseClickListener(activity));
	    	Button exitInstallButton = (Button)exitPanel.findViewById(305419928) ;
	    	exitInstallButton.setOnClickListener(new AdDetailClickListener(activity,this,adPromo));

	    	exitInstallButton.setText(adPromo.clickText);
	    	// 下载按钮创建快捷方式
	    	((Button)exitPanel.findViewById(305420032)).setOnClickListener(new ShortcutClickListener(activity,this,adPromo, AdUtils.loadCachedBitmap(activity,adPromo.iconUrl,null)));
	    	((ImageView)exitPanel.findViewById(305420034)).setOnClickListener(new OverlayClickListener(activity));

	    	showPopupList();
	    	showRecommendList();
			
	    	linearLayout.addView(exitPanel, params);

	    	// Alpha 200 of 255 dims the page behind the panel while letting it show through.
	    	linearLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));	

	    	overlayView = linearLayout;
			overlayView.setVisibility(View.VISIBLE);

	    	// A null return falls back to defaultIcon below, so each image view always gets some
	    	// bitmap.
	    	Bitmap bitmap1 = AdUtils.loadCachedBitmap(this, ad.iconUrl, screenshot1);
	    	Bitmap bitmap2 = AdUtils.loadCachedBitmap(this, ad.pic1Url, screenshot2);
	    	Bitmap bitmap3 = AdUtils.loadCachedBitmap(this, ad.pic2Url, screenshot3);
	    	
	    	if (bitmap1 != null){
	    		screenshot1.setImageBitmap(bitmap1);
	    	}else{
	    		screenshot1.setImageBitmap(defaultIcon);
	    	}
	    	if (bitmap2 != null){
	    		screenshot2.setImageBitmap(bitmap2);
	    	}else{
	    		screenshot2.setImageBitmap(defaultIcon);
	    	}
	    	if (bitmap3 != null){
	    		screenshot3.setImageBitmap(bitmap3);
	    	}else{
	    		screenshot3.setImageBitmap(defaultIcon);
	    	}
	    	
	    	installButton.setOnClickListener(new InstallButtonListener(this,ad));
	    	detailButton.setOnClickListener(new DetailClickListener(this,ad));
	    	cancelButton.setOnClickListener(new CancelClickListener(this,ad));
	    	expandArea.setOnClickListener(new ActionClickListener(this));
	    	screenshot2.setOnClickListener(new FirstLinkClickListener(this,ad));
	    	screenshot3.setOnClickListener(new SecondLinkClickListener(this,ad));
	    	closeIcon.setOnClickListener(new ShowPanelClickListener(this));
	    	showRecommendList();
    	}
	}

    /**
     * 显示列表式推荐应用广告
     */
	final void showRecommendList()
	{
		// Only runs once a recommended ad has been inserted at index 1; until then the progress
		// bar stays visible in the container.
		if(adList.size() > 1)
		{
			recommendProgress.setVisibility(View.GONE);
			View view = new PopupLayout(this);
			recommendListContainer.removeAllViews();
			recommendListContainer.addView(view);
			ListView lv = (ListView)view.findViewById(141972488);
			// The false flag builds the inline page list; showPopupList passes true for the list
			// inside the exit panel.
			lv.setAdapter(new FeedbackListAdapter(this,this,false));
		}
	}
	final void showPopupList()
	{
		// popupListContainer is set only by showAdDetail, so this does nothing on the web and
		// side-panel pages.
		if(this.popupListContainer != null)
		{
			this.popupProgress.setVisibility(View.GONE);
			View view = new PopupLayout(this);
			popupListContainer.removeAllViews();
			popupListContainer.addView(view);
			ListView lv = (ListView)view.findViewById(141972488);
			lv.setAdapter(new FeedbackListAdapter(this,this,true));
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		// The overlay is detached before the page is rebuilt so that overlayShown is false again
		// for the new content.
		if (overlayShown) {
			if (rootLayout != null && overlayView != null){
				overlayView.setVisibility(View.GONE);
				rootLayout.removeView(overlayView);
				
				overlayShown = !overlayShown;
			}
		}
		
		handleIntent(intent);
	}

	/**
     * 展开描述信息或收缩描述信息
     */
	public final void toggleDescription()
	{
		if(!descriptionExpanded)//未展开显示完整信息
		{
			// Integer.MAX_VALUE lifts the line limit; collapsing restores the 4-line cap, and the
			// flag decides which way the next tap goes.
			descriptionText.setMaxLines(Integer.MAX_VALUE);
			descriptionExpanded = !descriptionExpanded;
			expandButtonText.setText("收起");
			// 切换箭头符号
			arrowIcon.setImageDrawable(AdUtils.loadAssetDrawable(this, "ad_arrow_up.png"));
		}
		else
		{
			descriptionExpanded = !descriptionExpanded;
			expandButtonText.setText("更多");
			descriptionText.setMaxLines(4);
			arrowIcon.setImageDrawable(AdUtils.loadAssetDrawable(this, "ad_arrow_down.png"));
		}
	}
	long delayMillis;

	public void run() {
		// Counts consecutive failed passes; it is reset to 0 after any pass that reaches the
		// sleep.
		int tryTimes = 0;
		running = true;
		while (running) {
			try {
				switch (fetchState) {
				case 2:
					// The request asks for 4 ads and sends the last recommended ad id stored by
					// parseAds, with an empty default on the first call.
					List params = AdUtils.buildParams(this,DeviceInfo.sdkVersionName);
					params.add(new BasicNameValuePair("sendCount", "4"));
					params.add(new BasicNameValuePair("adId", adManager.getProperty("lastRecommendedAdId", "")));
					params.add(new BasicNameValuePair("adType","recommended"));
					parseAds(HttpClientUtil.post(FeedbackService.AD_URL, params));
					//在主线程中更新UI
					Handler mainHandler = new Handler(Looper.getMainLooper());
					// parseAds runs on this background thread, but the list views may only be
					// touched on the main thread, so the refresh is posted to the main looper.
					mainHandler.post(new ShowListRunnable(this));
					// Resetting to -1 makes one successful fetch per switch to 2, instead of a
					// request on every pass.
					fetchState = -1;
					break;
				}

				// Never reached after an exception, so a failed request is retried at once without
				// waiting.
				Thread.sleep(delayMillis);
				
				tryTimes = 0;
			} catch (Exception ex) {
				ex.printStackTrace();
				
				// Trace: failures with tryTimes 0, 1 and 2 keep fetchState unchanged; the fourth
				// consecutive failure sees 3 > 2 and drops back to -1, stopping the retries.
				if (tryTimes++ > 2)
					fetchState = -1;
			}
		}
	}
	/**
	 * 依次解析各参数
	 * @param jsonString
	 */
	private void parseAds(String jsonString) throws JSONException {
		// Fields read with getString are required; a missing one throws JSONException and stops
		// the whole parse, while optString fields default to empty.
		JSONArray ja = new JSONArray(jsonString);
		
		for (int i = 0; i < ja.length(); i++) {
			JSONObject ob = ja.getJSONObject(i);

			String anonymous = ob.optString("anonymous");
			String clean = ob.optString("clean");
			String powerclick = ob.optString("powerclick");
			
			// The three flags count as set for "1" or "yes"; any other value, including a missing
			// one, gives false. Each ad starts with action "getTask" and source "recommended".
			AdInfo ad = new AdInfo(ob.getString("appName"), ob
					.getString("adId"), ob.getString("appURL"), ob
					.optString("appSize"), ob.getString("appVer"),
					ob.getString("showURL"), ob.optString("pic1URL"), ob
							.optString("pic2URL"), ob.getString("type"), ob
							.optString("appCopyright"), ob.getString("appDesc"),
					ob.getString("appDesc1"), ob.getString("appDesc2"), ob.getString("packageName"),
					anonymous.equals("1") || anonymous.equals("yes"),
					clean.equals("1") || clean.equals("yes"),
					powerclick.equals("1") || powerclick.equals("yes"),
					ob.optString("iconURL"),
					ob.optString("clickText"),
					ob.optString("charges"), 
					ob.optString("totaldown"),
					"getTask", "recommended","");
			// Updated for every entry, installed or not, so the next request continues after the
			// last ad received.
			adManager.setProperty("lastRecommendedAdId", ad.adId);
			
			if (!AdUtils.isPackageInstalled(this, ob.getString("packageName")))
			{
				// Trace: [A,B] plus C becomes [A,C,B], then B is dropped, giving [A,C]; [A] plus C
				// gives [A,C]. The list therefore holds at most the shown ad and the newest
				// uninstalled recommendation.
				adList.add(1,ad);
				if (adList.size() > 2)
					adList.remove(adList.size() - 1);

				adManager.saveTask(ad);
			}
			
			AdUtils.saveLocation(this, ob.optString("province"), ob.optString("city"));
		}
	}	

		public void onItemClick(AdapterView a, View v, int position, long id) {
			
		}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// On the side-panel page, back restores the floating panel and closes this
				// activity.
				if (detailSide == 1){
					SideFloatView.showPanel(this);
					finish();//Activity从栈中移除
				}
				else if ((pageUrl == null || pageUrl.equals("")) && (adList == null || !((AdInfo)adList.get(0)).type.equals("0"))){
					if (!overlayShown) {
						overlayView.setVisibility(View.VISIBLE);
						rootLayout.addView(overlayView);
					} else {
						overlayView.setVisibility(View.GONE);
						rootLayout.removeView(overlayView);
					}	
					
					overlayShown = !overlayShown;
				}
				else{
					if (webView != null){
						// Back first walks the WebView history; only at the first page does it
						// close, reopening the side panel if the page came from a URL extra.
						if (webView.canGoBack())
							webView.goBack();
						else{
							webView.removeAllViews();
							finish();
							
							if (pageUrl != null && !pageUrl.equals(""))
								SideFloatView.showPanel(this);
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
		// Back is always reported as handled, so the default finish never runs for it; other keys
		// go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * 以弹出窗口全屏显示图片
	 */
	void showImagePreview(String url) {
		// Nothing is shown unless the image is already available from the cache.
		Bitmap bitmap = AdUtils.loadCachedBitmap(this, url, null);
		if (bitmap != null) {
			View previewView = new ImagePreviewView(this);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			params.gravity = Gravity.CENTER;
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setLayoutParams(params);
			AsyncImageView imageView = (AsyncImageView) previewView.findViewById(305420034);
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new PreviewCloseListener(this));
			linearLayout.addView(previewView, params);
			linearLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
			// The focusable full-screen popup takes all touches; the transparent background
			// drawable lets the dimmed layer show through, and tapping the image closes it.
			popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setFocusable(true);
			popupWindow.showAsDropDown(linearLayout, 0, 0);
		}
	}

	/**
	 * 在桌面创建打开此广告的快捷方式
	 */
	void createShortcut(AdInfo ad, Bitmap icon) {
		Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The shortcut reopens this activity with the same ad ids and package, so once the app is
		// installed a tap launches it through handleIntent's installed-package branch.
		shortcutIntent.setClassName(DeviceInfo.getInstance(this).packageName, FeedbackActivity.class.getName());
		shortcutIntent.putExtra("adIds", AdUtils.joinIds(adList));
		shortcutIntent.putExtra("packageName", ad.packageName);
		Intent installIntent = new Intent();
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ad.appName);
		// Asks the launcher not to add a second icon with the same name and intent.
		installIntent.putExtra("duplicate", false);
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
		installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		sendBroadcast(installIntent);
	}

	/**
	 * 创建推荐列表的单项视图：图标、名称、简介和安装按钮
	 */
	static View createListItemView(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Converts dp to pixels, with 0.5 rounding to nearest; e.g. density 1.5 gives 5 × 1.5 +
		// 0.5 = 8 px.
		int padding = (int) (0.5F + 5.0F * density);
		RelativeLayout layout = new RelativeLayout(context);
		layout.setPadding(padding, padding, padding, padding);
		// Blocking descendant focus, together with the non-focusable children, lets the list row
		// itself receive item clicks rather than the inner button.
		layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		Drawable normal = new ColorDrawable(Color.WHITE);
		Drawable pressed = new ColorDrawable(Color.parseColor("#eaeaea"));
		StateListDrawable background = new StateListDrawable();
		// A StateListDrawable uses the first matching state set, so pressed and selected must come
		// before the plain enabled and empty sets.
		background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		background.addState(new int[] { android.R.attr.state_selected }, pressed);
		background.addState(new int[] { android.R.attr.state_enabled }, normal);
		background.addState(new int[0], normal);
		layout.setBackgroundDrawable(background);

		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((int) (0.5F + 48.0F * density),
				(int) (0.5F + 48.0F * density));
		iconParams.leftMargin = (int) (0.5F + 5.0F * density);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		AsyncImageView icon = new AsyncImageView(context);
		// The text block is placed with RIGHT_OF this id, so the id given here and the one in that
		// rule must stay equal.
		icon.setId(842290804);
		icon.setScaleType(ScaleType.FIT_XY);
		icon.setFocusable(false);
		layout.addView(icon, iconParams);

		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		TextView nameView = new TextView(context);
		nameView.setId(842290800);
		nameView.setPadding(0, 0, 0, 3);
		nameView.setMaxWidth((int) (0.5F + 146.0F * density));
		nameView.setTextSize(17.0F);
		nameView.setSingleLine(true);
		nameView.setTextColor(Color.BLACK);
		nameView.setEllipsize(TruncateAt.END);
		TextView summaryView = new TextView(context);
		summaryView.setId(842290801);
		summaryView.setSingleLine(true);
		summaryView.setMaxWidth((int) (0.5F + 135.0F * density));
		summaryView.setTextSize(13.0F);
		summaryView.setTextColor(Color.parseColor("#888E9B"));
		summaryView.setEllipsize(TruncateAt.END);
		summaryView.setPadding(0, 0, 0, 3);
		textLayout.addView(nameView);
		textLayout.addView(summaryView);
		textLayout.setFocusable(false);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = (int) (0.5F + 5.0F * density);
		textParams.addRule(RelativeLayout.RIGHT_OF, 842290804);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(textLayout, textParams);

		Button button = new Button(context);
		button.setFocusable(false);
		button.setTextSize(12.0F);
		button.setPadding(1, 0, 1, 1);
		button.setText("免费安装");
		button.setTextColor(Color.WHITE);
		button.setBackgroundDrawable(new BitmapDrawable(AdUtils.loadAssetBitmap(context, "ad_install_btn.png")));
		button.setId(842290802);
		// At density 2 the button is 146 × 46 px (73 × 2 + 0.5 and 23 × 2 + 0.5, truncated).
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (0.5F + 73.0F * density),
				(int) (0.5F + 23.0F * density));
		buttonParams.rightMargin = (int) (0.5F + 5.0F * density);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(button, buttonParams);
		return layout;
	}
	
}
