/*
 * Welcome fragment that acts as its view model's navigator. The layout's get-started click reaches
 * onGetStartedClicked, which moves to the login destination. No setup or observers are needed, so
 * both hooks are empty.
 */
package com.alviria.ui.app_intro

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.databinding.FragmentAppIntroductionBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Welcome screen with one bound button that leads to login.
 */
@AndroidEntryPoint
class AppIntroduction : Hilt_AppIntroduction<FragmentAppIntroductionBinding, AppIntroductionViewModel>(),
    AppIntroductionNavigator {

    private val appIntroductionViewModel: AppIntroductionViewModel by viewModels()

    override fun getViewModel(): AppIntroductionViewModel {
        // The navigator is set each time the model is requested, so a view model that outlives a
        // fragment instance points at the current one.
        appIntroductionViewModel.setNavigator(this)
        return appIntroductionViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_app_introduction

    override fun getBindingVariable(): Int = 5

    override fun setupUI() {}

    override fun setupObserver() {}

    override fun onGetStartedClicked() {
        findNavController().navigate(AppIntroductionDirections.actionAppIntroductionToLogin())
    }
}
