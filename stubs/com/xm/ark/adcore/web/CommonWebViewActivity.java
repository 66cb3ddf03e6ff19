// Stand-in for the xm.ark ad SDK's web page: a WebView loading the first String extra, if any.
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class CommonWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                webView.loadUrl((String) value);
                return;
            }
        }
    }
}
