package com.alviria.ui.common_webview;

public interface CommonWebView_GeneratedInjector {
  /**
   * The component calls this to fill CommonWebView's injected fields after the instance exists.
   */
  void injectCommonWebView(CommonWebView commonWebView);
}
