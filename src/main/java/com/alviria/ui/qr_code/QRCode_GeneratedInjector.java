package com.alviria.ui.qr_code;

public interface QRCode_GeneratedInjector {
  /**
   * The component calls this to fill QRCode's injected fields after the instance exists.
   */
  void injectQRCode(QRCode qRCode);
}
