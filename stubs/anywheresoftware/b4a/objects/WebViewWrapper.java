package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the B4A runtime: a WebView that opens its links in itself. */
public class WebViewWrapper extends ViewWrapper<WebView> {
    protected WebView create(Context context) {
        WebView w = new WebView(context);
        // A plain WebViewClient raises no PageFinished or OverrideUrl events, unlike B4A's
        // WebView.
        w.setWebViewClient(new WebViewClient());
        return w;
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
