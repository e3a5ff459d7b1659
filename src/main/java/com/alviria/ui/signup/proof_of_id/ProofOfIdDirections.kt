/*
 * Builds the navigation action from the proof-of-ID screen to the identification destination, and
 * carries one boolean that the private action class writes into its argument Bundle.
 */
package com.alviria.ui.signup.proof_of_id

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alviria.R

class ProofOfIdDirections private constructor() {
  private data class ActionProofOfIdToIdentification(
    val isFromIdProof: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_proofOfId_to_identification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromIdProof", this.isFromIdProof)
        return result
      }
  }

  companion object {
    /**
     * The flag is true when callers leave it out.
     */
    public fun actionProofOfIdToIdentification(isFromIdProof: Boolean = true): NavDirections =
        ActionProofOfIdToIdentification(isFromIdProof)
  }
}
