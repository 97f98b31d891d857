/*
 * Shows a page given by URL in a WebView. startH5Activity packs the title and url into the Intent.
 * onCreate reads them back under the same keys, sets the title and loads the page. onDestroy
 * destroys the WebView.
 */
package com.rallalio.tici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page (user agreement, privacy policy) under a title bar with a back button.
 */
public class H5Activity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView tvTitle;
    private WebView webView;

    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        // The keys "title" and "url" must match the getStringExtra calls in onCreate, or the page
        // opens blank and untitled.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);

        imgBack.setOnClickListener(v -> finish());
        tvTitle.setText(getIntent().getStringExtra("title"));

        WebSettings settings = webView.getSettings();
        // JavaScript is on so that scripted pages run.
        settings.setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the WebView blank instead of calling loadUrl.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before webView was assigned.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
