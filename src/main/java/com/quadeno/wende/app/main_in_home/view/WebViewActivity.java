/*
 * Shows a web page inside the app. The caller passes the page address in the intent extra "url"
 * and a heading in the extra "title". onCreate inflates the layout, binds the views through
 * WebViewActivity_ViewBinding, and then runs initView. initView moves the top bar below the status
 * bar, shows the heading, turns on JavaScript and starts loading the page. The back control in the
 * top bar closes the activity.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.app.tools.sysTemTools;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_topTitle)
    TextView topTitle;
    private String h5Url;
    private String title;

    @Override
    public IBasePresenter onBindPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must come after setContentView, because the binding looks its views up in the window's
        // decor view. initView must come after this line, because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // The top margin is changed only on API levels above KITKAT. It is set to the value from
        // sysTemTools.getStatusBarHeight, so a result of 63 gives rlTop a topMargin of 63 pixels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams tempTopParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            tempTopParams.topMargin = sysTemTools.getStatusBarHeight(this);
            rlTop.setLayoutParams(tempTopParams);
        }
        h5Url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许JS执行
        // Both client overrides only call the default behaviour. Setting a WebViewClient keeps
        // link navigation inside this WebView instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl(h5Url);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.layout_topLeft)
    void toBack(){
        finish();
    }
}
