/*
 * Builds a full-screen app promotion page entirely in code. A white root RelativeLayout holds a
 * vertical column with a fixed title bar above a ScrollView, then a bottom action bar pinned over
 * that column, then an empty full-size layer on top. All of the work happens in the constructor,
 * which reads the display size once into the two fields; those values size the screenshot row.
 * Sizes given in dp become pixels as value × density + 0.5, truncated to int, while several
 * paddings and margins are plain pixels. Texts are placeholder labels, and many views get numeric
 * ids so they can be found later with findViewById.
 */
package com.ixrelor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Children are added only in the constructor. In a RelativeLayout a child added later draws over
 * earlier ones, so the order of the three root addView calls decides what covers what.
 */
public final class AppPromoView2 extends RelativeLayout {
    /**
     * Display width in pixels, rescaled by density on small displays; it sets the screenshot frame
     * sizes and drives the narrow-screen check.
     */
    private int screenWidth;
    /**
     * Display height, read and scaled together with the width.
     */
    private int screenHeight;

    public AppPromoView2(Context context) {
        super(context);
        /* 手机分辨率 */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Scale factor from dp to pixels, e.g. 1.5 on an hdpi screen; it is used here only for the
        // small-display rescale below.
        float density = displayMetrics.density;
        /* 手机分辨率end */
        this.screenWidth = ((FeedbackActivity) context).getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = ((FeedbackActivity) context).getWindowManager().getDefaultDisplay().getHeight();
        // Only widths of 320 or less are rescaled. With width 320 and density 1.5, ceil(480.0)
        // gives 480, which later fails the < 480 test, so such a screen keeps a wrap-content
        // screenshot row; a width of 321 is left unscaled.
        if (screenWidth <= 320) {
            this.screenWidth = (int) Math.ceil(screenWidth * density);
            this.screenHeight = (int) Math.ceil(screenHeight * density);
        }
        Context context2 = context;
        // The main column fills the width, wraps its height and has no rules, so it starts at the
        // top-left of the root.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setBackgroundColor(Color.WHITE);
        LinearLayout linearLayout = new LinearLayout(context2);
        addView(linearLayout, layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout2 = new LinearLayout(context2);
        // Title bar height of 46dp; at density 2.0 this is (int)(92 + 0.5) = 92 px.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((46.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f));
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_top_bg.png"));
        TextView textView = new TextView(context2);
        // Caps the single-line title at 200dp so long names stay inside the centred bar.
        textView.setMaxWidth((int) (200.0f * context2.getResources().getDisplayMetrics().density +
                0.5f));
        textView.setTextSize(20.0f);
        textView.setSingleLine(true);
        textView.setTextColor(Color.BLACK);
        textView.setText("推送APP的标题名字");
        // The literal id lets the title be found with findViewById once the view is attached.
        textView.setId(305419907);
        textView.setGravity(Gravity.CENTER);
        linearLayout2.addView(textView);
        linearLayout.addView(linearLayout2, layoutParams2);
        RelativeLayout relativeLayout = new RelativeLayout(context2);
        // A 10dp inset (20 px at density 2.0), reused for the header block, the intro heading, the
        // description and the footer row.
        int padding = (int) (10.0f * context2.getResources().getDisplayMetrics().density + 0.5f);
        relativeLayout.setPadding(padding, padding, padding, padding);
        // The icon is a 66dp square.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams((int) ((66.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((66.0f *
                        context2.getResources().getDisplayMetrics().density) + 0.5f));
        // The 66dp icon sits at the left edge, vertically centred.
        layoutParams4.addRule(ALIGN_PARENT_LEFT);
        layoutParams4.addRule(CENTER_VERTICAL);
        AsyncImageView asyncImageView = new AsyncImageView(context2);
        asyncImageView.setId(19088737);
        // FIT_XY stretches any image to exactly the 66dp square and ignores its aspect ratio.
        asyncImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(asyncImageView, layoutParams4);
        LinearLayout linearLayout3 = new LinearLayout(context2);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        TextView textView2 = new TextView(context2);
        textView2.setMaxWidth((int) (140.0f * context2.getResources().getDisplayMetrics().density +
                0.5f));
        textView2.setTextSize(14.0f);
        textView2.setMaxLines(2);
        // The price or summary line shows at most two lines, and longer text ends in an ellipsis.
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setText("免费");
        textView2.setId(305419889);
        TextView textView3 = new TextView(context2);
        textView3.setMaxWidth((int) (140.0f * context2.getResources().getDisplayMetrics().density +
                0.5f));
        textView3.setTextSize(14.0f);
        textView3.setText("版本：");
        textView3.setId(305419890);
        TextView textView4 = new TextView(context2);
        textView4.setMaxWidth((int) (140.0f * context2.getResources().getDisplayMetrics().density +
                0.5f));
        textView4.setTextSize(14.0f);
        textView4.setText("大小：");
        textView4.setId(305419891);
        linearLayout3.addView(textView2);
        linearLayout3.addView(textView3);
        linearLayout3.addView(textView4);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The literal id equals the icon's id set above, so the info column sits to the icon's
        // right; RelativeLayout resolves the anchor when it lays out. The 10 left margin is in raw
        // pixels, not dp.
        layoutParams5.addRule(RIGHT_OF, 19088737);
        layoutParams5.addRule(CENTER_VERTICAL);
        layoutParams5.leftMargin = 10;
        relativeLayout.addView(linearLayout3, layoutParams5);
        LinearLayout linearLayout4 = new LinearLayout(context2);
        linearLayout4.setOrientation(LinearLayout.VERTICAL);
        // The small install button is 73dp by 23dp, with a 10 px bottom margin separating it from
        // the star row.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams((int) ((73.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((23.0f *
                        context2.getResources().getDisplayMetrics().density) + 0.5f));
        layoutParams6.setMargins(0, 0, 0, 10);
        Button button = new Button(context2);
        button.setId(305419888);
        button.setTextColor(Color.WHITE);
        button.setTextSize(11.0f);
        button.setPadding(1, 1, 1, 1);
        button.setLayoutParams(layoutParams6);
        button.setText("免费安装");
        button.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_btn_install.png"));
        Drawable loadAssetDrawable = AdUtils.loadAssetDrawable(context2, "ad_m_star.png");
        // The star image from assets is passed in before addDots runs, and the indicator is then
        // placed between the button and the download-count label.
        DotIndicatorView dotIndicatorView = new DotIndicatorView(context2, loadAssetDrawable);
        dotIndicatorView.addDots();
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView textView5 = new TextView(context2);
        textView5.setId(305419913);
        textView5.setLayoutParams(layoutParams7);
        textView5.setTextSize(12.0f);
        textView5.setTextColor(Color.BLACK);
        textView5.setText("100万次下载");
        textView5.setSingleLine(true);
        // The 15 px top padding pushes the download count down below the star row.
        textView5.setPadding(0, 15, 0, 0);
        linearLayout4.addView(button);
        linearLayout4.addView(dotIndicatorView);
        linearLayout4.addView(textView5);
        linearLayout4.setPadding(5, 2, 5, 2);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right-hand column (button, stars and count) hugs the right edge, opposite the icon
        // on the left.
        layoutParams8.addRule(ALIGN_PARENT_RIGHT);
        layoutParams8.addRule(CENTER_VERTICAL);
        relativeLayout.addView(linearLayout4, layoutParams8);
        TextView textView6 = new TextView(context2);
        textView6.setSingleLine(true);
        textView6.setTextSize(14.0f);
        textView6.setGravity(Gravity.CENTER);
        textView6.setTextColor(Color.WHITE);
        textView6.setText("应用推荐说明");
        textView6.setEllipsize(TextUtils.TruncateAt.END);
        textView6.setId(305419892);
        textView6.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_adwords_bg.png"));
        // The description strip is a fixed 20dp tall and as wide as its parent.
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((20.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f));
        textView6.setLayoutParams(layoutParams9);
        LinearLayout linearLayout5 = new LinearLayout(context2);
        linearLayout5.setOrientation(LinearLayout.VERTICAL);
        linearLayout5.addView(relativeLayout);
        // A ScrollView takes one direct child, so every scrolling section stacks inside
        // linearLayout5 in addView order: header, strip, intro heading, description, screenshots,
        // badge row, line, recommendations heading, divider, loading area, spacer.
        linearLayout5.addView(textView6, layoutParams9);
        ScrollView scrollView = new ScrollView(context2);
        scrollView.setId(305419906);
        LinearLayout linearLayout6 = new LinearLayout(context2);
        Drawable loadAssetDrawable2 = AdUtils.loadAssetDrawable(context2, "ad_img_bg.png");
        // Gap used around the screenshots; at density 2.0 it is (int)(8.5) = 8 px.
        int imagePadding = (int) ((4.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        linearLayout6.setBackgroundDrawable(loadAssetDrawable2);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        /* 小屏幕上固定截图区域高度 */
        if (this.screenWidth < 480) {
            // On a narrow screen the row is 266dp tall, e.g. 532 px at density 2.0, whatever the
            // frame heights.
            layoutParams10 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((266.0f *
                    context2.getResources().getDisplayMetrics().density) + 0.5f));
        }
        layoutParams10.gravity = Gravity.CENTER;
        linearLayout6.setLayoutParams(layoutParams10);
        // The two screenshot frames sit side by side.
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        // Only top and bottom padding is applied; the horizontal spacing comes from the
        // frame-width arithmetic below.
        linearLayout6.setPadding(0, imagePadding, 0, imagePadding);
        linearLayout6.setGravity(Gravity.CENTER);
        // Each frame is half of what remains after three gaps, with a height of 1.6 × half the
        // width. With width 720 and an 8 px gap, that is (720 − 24) / 2 = 348 by (720 / 2) × 1.6 =
        // 576. The division is integer, so width 721 also gives 576.
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams((this.screenWidth - imagePadding *
                3) / 2, (int) ((screenWidth / 2) * 1.6));
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams((this.screenWidth - imagePadding * 3) /
                2, (int) ((screenWidth / 2) * 1.6));
        layoutParams11.gravity = Gravity.CENTER;
        layoutParams12.gravity = Gravity.CENTER;
        RelativeLayout relativeLayout2 = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams13.addRule(CENTER_IN_PARENT, TRUE);
        RelativeLayout relativeLayout3 = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams14.addRule(CENTER_IN_PARENT, TRUE);
        AsyncImageView asyncImageView2 = new AsyncImageView(context2);
        AsyncImageView asyncImageView3 = new AsyncImageView(context2);
        asyncImageView2.setId(305419894);
        asyncImageView3.setId(305419895);
        // Each frame gets 3dp of padding toward the other, leaving a 6dp gap between the two
        // pictures inside the 348 px slots.
        asyncImageView2.setPadding(0, 0, (int) ((3.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), 0);
        asyncImageView2.setLayoutParams(layoutParams11);
        // Mirrors the first frame's padding on the inner (left) side, so the two pictures face
        // each other across the gap.
        asyncImageView3.setPadding((int) ((3.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), 0, 0, 0);
        asyncImageView3.setLayoutParams(layoutParams12);
        asyncImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        asyncImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout2.addView(asyncImageView2);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams((int) ((23.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((23.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        // The rules anchor to the id read from asyncImageView2.
        // setId must run before this, because earlier getId gives View.NO_ID and the rules anchor
        // to nothing. The magnifier ends up in the screenshot's top-right corner, 8dp in and 4dp
        // down.
        layoutParams15.addRule(ALIGN_RIGHT, asyncImageView2.getId());
        // ALIGN_RIGHT uses the view's outer edge, which includes the 3dp right padding. This 8dp
        // margin therefore puts the magnifier 5dp inside the first picture, while the second
        // frame's padding is on its left and its 4dp margin is measured from the picture's edge.
        layoutParams15.rightMargin = (int) ((8.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams15.addRule(ALIGN_TOP, asyncImageView2.getId());
        layoutParams15.topMargin = (int) ((4.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        relativeLayout3.addView(asyncImageView3);
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams((int) ((23.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((23.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        // The second magnifier anchors to asyncImageView3 by the id already set on it, so it lands
        // in that frame's top-right corner.
        layoutParams16.addRule(ALIGN_RIGHT, asyncImageView3.getId());
        layoutParams16.rightMargin = (int) ((4.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams16.addRule(ALIGN_TOP, asyncImageView3.getId());
        layoutParams16.topMargin = (int) ((4.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        ImageView imageView = new ImageView(context2);
        imageView.setImageDrawable(AdUtils.loadAssetDrawable(context2, "ad_magnifier.png"));
        relativeLayout2.addView(imageView, layoutParams15);
        ImageView imageView2 = new ImageView(context2);
        imageView2.setImageDrawable(AdUtils.loadAssetDrawable(context2, "ad_magnifier.png"));
        relativeLayout3.addView(imageView2, layoutParams16);
        // The wrappers are added with no params and fill the horizontal row left to right, first
        // frame then second.
        linearLayout6.addView(relativeLayout2);
        linearLayout6.addView(relativeLayout3);
        RelativeLayout relativeLayout4 = new RelativeLayout(context2);
        // No bottom padding, so the intro heading sits directly above the description text.
        relativeLayout4.setPadding(padding, padding, padding, 0);
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams17.addRule(ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams18.addRule(ALIGN_PARENT_RIGHT);
        TextView textView7 = new TextView(context2);
        textView7.setTextSize(20.0f);
        textView7.setTextColor(Color.BLACK);
        textView7.setText("应用介绍");
        TextView textView8 = new TextView(context2);
        textView8.setId(305419911);
        textView8.setTextSize(14.0f);
        textView8.setTextColor(Color.parseColor("#747879"));
        textView8.setText("更多");
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams((int) ((14.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((7.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        ImageView imageView3 = new ImageView(context2);
        imageView3.setId(305419908);
        Drawable loadAssetDrawable3 = AdUtils.loadAssetDrawable(context2, "ad_arrow_down.png");
        imageView3.setLayoutParams(layoutParams19);
        imageView3.setImageDrawable(loadAssetDrawable3);
        // The "more" label and its 14 × 7dp arrow share one centred horizontal row. That row, not
        // the label, carries the id, so the whole toggle can be found as one view.
        LinearLayout linearLayout7 = new LinearLayout(context2);
        linearLayout7.setGravity(Gravity.CENTER);
        linearLayout7.setId(305419909);
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout7.addView(textView8);
        linearLayout7.addView(imageView3);
        relativeLayout4.addView(textView7, layoutParams17);
        // The heading hugs the left side and the toggle the right side of the same row.
        relativeLayout4.addView(linearLayout7, layoutParams18);
        TextView textView9 = new TextView(context2);
        textView9.setPadding(padding, padding, padding, padding);
        textView9.setTextSize(14.0f);
        // The description shows at most four lines; with no ellipsize set, extra lines are simply
        // cut off.
        textView9.setMaxLines(4);
        textView9.setTextColor(Color.parseColor("#747879"));
        textView9.setText("应用软件介绍");
        textView9.setId(305419893);
        linearLayout5.addView(relativeLayout4);
        linearLayout5.addView(textView9);
        // The screenshot row comes after the heading and description, so the pictures appear below
        // the text.
        linearLayout5.addView(linearLayout6);
        RelativeLayout relativeLayout5 = new RelativeLayout(context2);
        // Vertical padding here is 10 raw pixels, while the horizontal sides use the dp-based
        // inset.
        relativeLayout5.setPadding(padding, 10, padding, 10);
        RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams20.addRule(ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams21.addRule(ALIGN_PARENT_RIGHT);
        TextView textView10 = new TextView(context2);
        textView10.setTextSize(12.0f);
        textView10.setTextColor(Color.BLACK);
        textView10.setTextColor(Color.parseColor("#747879"));
        textView10.setText("安全认证");
        textView10.setPadding(10, 0, 0, 0);
        ImageView imageView4 = new ImageView(context2);
        Drawable loadAssetDrawable4 = AdUtils.loadAssetDrawable(context2, "ad_safe_icon.png");
        // The badge is shown as a background, so the asset is stretched to the full 48 × 13dp
        // bounds.
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams((int) ((48.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((13.0f *
                        context2.getResources().getDisplayMetrics().density) + 0.5f));
        imageView4.setBackgroundDrawable(loadAssetDrawable4);
        TextView textView11 = new TextView(context2);
        textView11.setId(305419910);
        textView11.setTextSize(12.0f);
        textView11.setTextColor(Color.BLACK);
        textView11.setText("出品方");
        textView11.setTextColor(Color.parseColor("#747879"));
        LinearLayout linearLayout8 = new LinearLayout(context2);
        linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout8.setGravity(Gravity.CENTER);
        // The badge and its label sit together on the left, and the publisher text is
        // right-aligned in the same row.
        linearLayout8.addView(imageView4, layoutParams22);
        linearLayout8.addView(textView10);
        relativeLayout5.addView(linearLayout8, layoutParams20);
        relativeLayout5.addView(textView11, layoutParams21);
        linearLayout5.addView(relativeLayout5);
        LinearLayout linearLayout9 = new LinearLayout(context2);
        // A 5dp strip drawn with an asset image separates the app details from the
        // recommendations.
        LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((5.0f *
                context2.getResources().getDisplayMetrics().density) + 0.5f));
        linearLayout9.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_safe_line.png"));
        linearLayout9.setLayoutParams(layoutParams23);
        linearLayout5.addView(linearLayout9);
        LinearLayout linearLayout10 = new LinearLayout(context2);
        TextView textView12 = new TextView(context2);
        textView12.setTextSize(16.0f);
        textView12.setTextColor(Color.BLACK);
        textView12.setText("更多精彩推荐");
        ImageView imageView5 = new ImageView(context2);
        imageView5.setId(305419912);
        imageView5.setImageDrawable(AdUtils.loadAssetDrawable(context2, "ad_btn_refresh.png"));
        LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT plus a 140dp left margin places the refresh image 140dp to the right of the
        // heading text, and the 2dp top margin lines it up with the text.
        layoutParams24.leftMargin = (int) ((140.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams24.topMargin = (int) ((2.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        imageView5.setLayoutParams(layoutParams24);
        linearLayout10.addView(textView12);
        linearLayout10.addView(imageView5);
        linearLayout10.setPadding(padding, 0, 0, 8);
        linearLayout5.addView(linearLayout10);
        LinearLayout linearLayout11 = new LinearLayout(context2);
        // A divider exactly 1 px tall, not scaled by density.
        LinearLayout.LayoutParams layoutParams25 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        linearLayout11.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DBDBDB")));
        linearLayout11.setLayoutParams(layoutParams25);
        linearLayout5.addView(linearLayout11);
        // A 42dp white spacer closes the scroll content, letting the last section scroll that much
        // higher under the 49dp bottom bar.
        LinearLayout.LayoutParams layoutParams26 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((42.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        LinearLayout linearLayout12 = new LinearLayout(context2);
        linearLayout12.setBackgroundColor(Color.WHITE);
        LinearLayout linearLayout13 = new LinearLayout(context2);
        linearLayout13.setOrientation(LinearLayout.VERTICAL);
        linearLayout13.setGravity(Gravity.CENTER);
        linearLayout13.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout13.setPadding(0, 0, 0, 10);
        // The loading container has no children when built; its id and the 10 px bottom padding
        // remain for content placed into it later.
        linearLayout13.setId(305419896);
        RelativeLayout relativeLayout6 = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams27 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams27.addRule(CENTER_IN_PARENT, TRUE);
        ProgressBar progressBar = new ProgressBar(context2);
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the progress range to 0–10000.
        progressBar.setMax(10000);
        progressBar.setId(305419920);
        // Added after linearLayout13, the progress bar draws on top of it, centred in the same
        // area.
        relativeLayout6.addView(linearLayout13);
        relativeLayout6.addView(progressBar, layoutParams27);
        linearLayout5.addView(relativeLayout6);
        // The spacer goes in last, after the loading area, so it is always the end of the scroll
        // content.
        linearLayout5.addView(linearLayout12, layoutParams26);
        scrollView.addView(linearLayout5);
        linearLayout.addView(scrollView);
        LinearLayout linearLayout14 = new LinearLayout(context2);
        linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout14.setPadding(7, 0, 7, 0);
        linearLayout14.setGravity(Gravity.CENTER);
        // Setting a click listener makes the bar clickable, so taps on its background are consumed
        // by the bar rather than reaching the scroll content drawn beneath it.
        linearLayout14.setOnClickListener(new EmptyClickListener(this));
        linearLayout14.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout14.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_bottom_bg.png"));
        // Each bottom button is 143dp by 36dp; at density 2.0 that is 286 × 72 px.
        LinearLayout.LayoutParams layoutParams27top = new LinearLayout.LayoutParams((int) ((143.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((36.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        Button button2 = new Button(context2);
        button2.setId(305419904);
        button2.setText("免费安装");
        button2.setPadding(1, 1, 1, 1);
        button2.setTextColor(Color.WHITE);
        button2.setGravity(Gravity.CENTER);
        button2.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_bottom_btn_install.png"));
        // A 10dp left margin separates the install button from the share button before it.
        layoutParams27top.leftMargin = (int) ((10.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
        button2.setLayoutParams(layoutParams27top);
        Button button3 = new Button(context2);
        button3.setId(305419905);
        button3.setText("分享");
        button3.setTextColor(Color.WHITE);
        button3.setPadding(1, 1, 1, 1);
        button3.setGravity(Gravity.CENTER);
        button3.setBackgroundDrawable(AdUtils.loadAssetDrawable(context2, "ad_bottom_btn_cancel.png"));
        button3.setLayoutParams(new LinearLayout.LayoutParams((int) ((143.0f * context2.getResources().getDisplayMetrics().density) + 0.5f), (int) ((36.0f * context2.getResources().getDisplayMetrics().density) + 0.5f)));
        // Adding share first puts it on the left and install on the right.
        linearLayout14.addView(button3);
        linearLayout14.addView(button2);
        RelativeLayout.LayoutParams layoutParams28 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((49.0f * context2.getResources().getDisplayMetrics().density) + 0.5f));
        layoutParams28.addRule(ALIGN_PARENT_BOTTOM);
        // The 49dp bar is pinned to the bottom and, added after
        // the content column, draws over any content that reaches that far down.
        addView(linearLayout14, layoutParams28);
        // The final layer fills the whole root and is added last, so it lies above every other
        // child. It starts empty, its centre gravity would centre anything placed in it, and its
        // id allows later lookup.
        RelativeLayout relativeLayout7 = new RelativeLayout(context2);
        relativeLayout7.setGravity(Gravity.CENTER);
        relativeLayout7.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout7.setPadding(0, 0, 0, 0);
        relativeLayout7.setId(305419922);
        addView(relativeLayout7);
    }
}
