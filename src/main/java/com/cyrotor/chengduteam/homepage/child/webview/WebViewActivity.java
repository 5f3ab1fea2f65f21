package com.cyrotor.chengduteam.homepage.child.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.base.ui.BaseActivity;

/**
 * Shows one web page under the screen title: agreements, booking notes, and the room-control page.
 */
public class WebViewActivity extends BaseActivity {
    WebView webView;

    /**
     * Opens url with title as the screen title.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens the room-control page for one order, or for all of the user's orders when orderId is
     * empty. The tapped view and the flag (true at every call site) are not used.
     */
    public static void roomContral(Context context, String title, View view, String orderId, boolean flag) {
        loadUrl(context, Config.ROOM_CONTROL + "?orderId=" + orderId, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isshowLoading = false;
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        mTvUititle.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        showSuccessView();
    }
}
