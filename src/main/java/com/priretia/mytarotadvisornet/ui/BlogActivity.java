/*
 * Opens a blog page in a WebView. The address starts from a base and gets a path appended, taken
 * from the launching intent's data string or, when that fails, from its link extra. The shared
 * progress indicator is shown before each load and hidden when a page finishes or the activity is
 * destroyed. The toolbar back button and system back both finish the screen. When
 * Constants.frombraze is set, they instead clear it, start HomeScreenActivity and finish every
 * activity in the task affinity.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

public class BlogActivity extends AppCompatActivity {

    private View toolbar;
    ImageView imageButton_back;
    private TextView headerTitle;
    WebView webView_faq;
    String url = "https://www.advisor-site.example";
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_tos_pp);
        // On API 21 and above, the status and navigation bars are made transparent over the
        // toolbar background drawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_bg));
        }
        toolbar = findViewById(R.id.toolbar);
        headerTitle = toolbar.findViewById(R.id.toolbar_title);
        webView_faq = findViewById(R.id.faq_webview);
        imageButton_back = toolbar.findViewById(R.id.btnback);
        ImageView imageView_search = toolbar.findViewById(R.id.btn_search);
        imageView_search.setVisibility(View.INVISIBLE);
        imageView_search.setEnabled(false);
        // Tints the back icon while it is pressed and clears the tint on release or cancel.
        // Returning false lets the click listener still run.
        imageButton_back.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    ImageView view = (ImageView) v;
                    view.getDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                    view.invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    ImageView view1 = (ImageView) v;
                    view1.getDrawable().clearColorFilter();
                    view1.invalidate();
                    break;
                }
            }
            return false;
        });

        headerTitle.setText("Blog");
        headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Medium.otf"), Typeface.BOLD);
        webView_faq.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        activity = this;

        Util.showProgress(this, true, "");

        try {
            // Splits at the first "blog" that is followed by at least one character and keeps the
            // rest. For example, a data string ending in blog/some-post yields /some-post. A null
            // data string throws NullPointerException and a string with no match throws
            // ArrayIndexOutOfBoundsException, and both go to the catch.
            String[] a = getIntent().getDataString().split("blog(?=.)", 2);
            if (isPathSuffix(a[1])) {
                url += a[1];
            }
        } catch (Exception e) {
            String link = getIntent().getStringExtra("link");
            // The fallback splits the link extra on "blog" without the lookahead. A link that ends
            // in "blog" gives an empty suffix, and the base address is used unchanged.
            String[] a = link != null ? link.split("blog", 2) : new String[0];
            if (a.length > 1 && isPathSuffix(a[1])) {
                url += a[1];
            }
        }
        webView_faq.getSettings().setJavaScriptEnabled(true);
        webView_faq.getSettings().setLoadWithOverviewMode(true);
        webView_faq.getSettings().setUseWideViewPort(true);
        // Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: a cached copy is used even when expired,
        // and the network is used only when none exists.
        webView_faq.getSettings().setCacheMode(1);//load from cache
        webView_faq.getSettings().setBuiltInZoomControls(true);
        webView_faq.getSettings().setSupportZoom(true);
        webView_faq.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        webView_faq.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView_faq.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Util.showProgress(BlogActivity.this, true, "");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Util.showProgress(BlogActivity.this, false, "");
            }
        });
        webView_faq.loadUrl(url);
        imageButton_back.setVisibility(View.VISIBLE);
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.frombraze) {
                    Constants.frombraze = false;
                    Intent intent = new Intent(BlogActivity.this, HomeScreenActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, R.anim.exit_anim);
                    finishAffinity();
                } else
                    finish();

            }
        });
    }

    /**
     * Accepts only an empty suffix or one starting with /, ? or #. Appended text therefore
     * continues the base address's path, query or fragment rather than extending its host name:
     * /post is accepted and x.other is rejected.
     */
    private static boolean isPathSuffix(String suffix) {
        return suffix.isEmpty() || "/?#".indexOf(suffix.charAt(0)) >= 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the indicator in case the activity closes before onPageFinished runs.
        Util.showProgress(this, false, "");
    }

    @Override
    public void onBackPressed() {

        if (Constants.frombraze) {
            Constants.frombraze = false;
            Intent intent = new Intent(BlogActivity.this, HomeScreenActivity.class);
            startActivity(intent);
            overridePendingTransition(0, R.anim.exit_anim);
            finishAffinity();
        } else
            finish();
    }

}
