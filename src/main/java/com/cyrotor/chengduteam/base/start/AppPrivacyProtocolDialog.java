/*
 * Shows a centered dialog that loads a fixed web page into a WebView and has agree and disagree
 * buttons. getView inflates the layout, binds the views through ButterKnife, configures the
 * WebView and then starts the page load. The binding must come first, because initWebView uses the
 * bound fields. Either button calls the optional listener and then closes the dialog.
 */
package com.cyrotor.chengduteam.base.start;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class AppPrivacyProtocolDialog extends BaseCenterDialog {

    /**
     * Optional; when it is null, the buttons just close the dialog.
     */
    private OnButtonClick listener;

    TextView tvAgree;

    ProgressBar mProgressBar;

    WebView webView;
    private WebChromeClient mWebChromeClient;


    public AppPrivacyProtocolDialog(Context context) {
        super(context);
    }


    @Override
    protected void initDialog() {
        super.initDialog();
        // Touching outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_privacy_protocol, null, false);
        // Must run before initWebView, which reads mProgressBar and webView.
        ButterKnife.bind(this, view);
        initWebView();
        webView.loadUrl("https://www.app-vendor.example/mobile/dt/login_private.html");
        return view;
    }

    private void initWebView() {
        mProgressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Always loads the page from the network and skips the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21 (Lollipop) on, so older devices skip it.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebChromeClient = new WebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        // Text is drawn at 260% of its default size.
        webSettings.setTextZoom(260);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public void setListener(OnButtonClick listener) {
        this.listener = listener;
    }

    /**
     * Reached through the binder's listeners for both buttons; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                if (listener != null)
                    listener.onAgree();
                close();
                break;
            case R.id.tvNotAgree:
                if (listener != null)
                    listener.onDisAgree();
                close();
                break;
        }
    }


    /**
     * Callbacks for the button the user picks; each one is followed by close().
     */
    public interface OnButtonClick {
        void onAgree();

        void onDisAgree();
    }
}
