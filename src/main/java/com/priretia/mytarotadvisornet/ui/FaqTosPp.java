package com.priretia.mytarotadvisornet.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.ActivityFaqTosPpBinding;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * Shows one web page of the site (FAQ, privacy policy...) in a WebView. Callers pass the toolbar
 * title as "screenname" and the page as "url"; a missing url leaves the page blank.
 */
public class FaqTosPp extends AppCompatActivity {

    protected ActivityFaqTosPpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqTosPpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("screenname");
        String url = getIntent().getStringExtra("url");

        binding.toolbar.toolbarTitle.setText(title != null ? title.trim() : "");
        binding.toolbar.btnSearch.setVisibility(View.INVISIBLE);
        binding.toolbar.btnback.setVisibility(View.VISIBLE);
        binding.toolbar.btnback.setOnClickListener(v -> onBackPressed());
        binding.viewBackground.setVisibility(View.GONE);

        WebView webView = binding.faqWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                Util.showProgress(FaqTosPp.this, false, "");
            }
        });
        if (url != null && !url.isEmpty()) {
            Util.showProgress(this, true, "");
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Pages the user followed inside the WebView are stepped back through first.
        if (binding.faqWebview.canGoBack()) {
            binding.faqWebview.goBack();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.showProgress(this, false, "");
    }
}
