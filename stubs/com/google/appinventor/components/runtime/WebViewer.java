// Stand-in for the App Inventor component runtime's WebViewer, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A web view that fills the screen. */
public class WebViewer extends WebView implements Component {
    private final Form form;

    public WebViewer(Form form) {
        super(form);
        this.form = form;
        form.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void GoToUrl(String url) {
        loadUrl(url);
    }

    public boolean CanGoBack() {
        return canGoBack();
    }

    public void GoBack() {
        goBack();
    }
}
