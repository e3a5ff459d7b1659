package com.alviria.ui.caxton_module

/**
 * Navigator type of [CaxTonCardAndBankViewModel]. The card-and-bank tab drives its pages itself
 * (view pager, dialogs, activities), so the view model calls no screen action through it.
 */
interface CaxTonCardNavigator
