package com.alviria.ui.signup.proof_of_id;

public interface ProofOfId_GeneratedInjector {
  /**
   * The component calls this to fill ProofOfId's injected fields after the instance exists.
   */
  void injectProofOfId(ProofOfId proofOfId);
}
