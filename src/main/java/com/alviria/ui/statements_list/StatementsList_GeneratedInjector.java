package com.alviria.ui.statements_list;

public interface StatementsList_GeneratedInjector {
  /**
   * The component calls this to fill StatementsList's injected fields after the instance exists.
   */
  void injectStatementsList(StatementsList statementsList);
}
