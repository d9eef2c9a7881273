// Stand-in for AgentWeb 4.x (com.just.agentweb, not served here), written from the app's calls: the page
// client the app subclasses to catch its own URL schemes; it is a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
