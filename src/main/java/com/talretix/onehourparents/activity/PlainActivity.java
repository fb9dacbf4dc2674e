package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talretix.onehourparents.R;

/** A screen that only shows its title, the texts its extras carry and, given a url, the web page. */
public abstract class PlainActivity extends TitledActivity {
    protected TextView tv_plain;

    /** The extras (or fragment arguments) as "key：value" lines. */
    public static String describe(Bundle extras) {
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(key).append('：').append(extras.get(key)).append('\n');
            }
        }
        return sb.toString().trim();
    }

    /** The extras, unless the screen shows a web page. */
    protected String text() {
        return TextUtils.isEmpty(url()) ? describe(getIntent().getExtras()) : null;
    }

    protected String url() {
        return extra("url");
    }

    protected String extra(String key) {
        return getIntent().getStringExtra(key);
    }

    /** Makes tv_plain a link with this label to the target screen. */
    protected void link(String label, final Class<?> target) {
        tv_plain.setText(label);
        tv_plain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(target);
            }
        });
    }

    @Override
    protected int layout() {
        return R.layout.activity_plain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_plain = (TextView) findViewById(R.id.tv_plain);
        tv_plain.setText(text());
        String url = url();
        if (!TextUtils.isEmpty(url)) {
            WebView web = (WebView) findViewById(R.id.web_plain);
            web.getSettings().setJavaScriptEnabled(true);
            web.setWebViewClient(new WebViewClient());
            web.setVisibility(View.VISIBLE);
            web.loadUrl(url);
        }
    }
}
