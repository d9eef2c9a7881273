// Stand-in for AgentWeb 4.x (com.just.agentweb, not served here), written from the app's calls:
// with(Activity|Fragment).setAgentWebParent(parent, params).useDefaultIndicator().setWebViewClient(client)
// .createAgentWeb().ready().go(url) puts a platform WebView with that client (JavaScript and DOM storage on,
// as AgentWeb's defaults) into the parent and loads the URL; the settings, the view and its lifecycle are
// handed out as the app reads them. No progress indicator is drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public Settings getAgentWebSettings() {
        return new Settings();
    }

    public Creator getWebCreator() {
        return new Creator();
    }

    public LifeCycle getWebLifeCycle() {
        return new LifeCycle();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private android.webkit.WebViewClient client;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            this.client = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView view = new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            if (client != null) view.setWebViewClient(client);
            if (parent != null) parent.addView(view, params);
            return new PreAgentWeb(new AgentWeb(view));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class Settings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class Creator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class LifeCycle {
        public void onResume() {
            webView.onResume();
        }

        /**
         * Only the view's own onPause is called here. AgentWeb's lifecycle also calls pauseTimers,
         * and resumeTimers in onResume; this stub does neither.
         */
        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webView.destroy();
        }
    }
}
