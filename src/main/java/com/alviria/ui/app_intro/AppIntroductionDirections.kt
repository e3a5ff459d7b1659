package com.alviria.ui.app_intro

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the appIntroduction destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class AppIntroductionDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionAppIntroductionToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_appIntroduction_to_login)
  }
}
