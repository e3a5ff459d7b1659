package com.alviria.ui.caxton_module;

public interface CaxTonCardAndBank_GeneratedInjector {
  /**
   * The component calls this to fill CaxTonCardAndBank's injected fields after the instance exists.
   */
  void injectCaxTonCardAndBank(CaxTonCardAndBank caxTonCardAndBank);
}
