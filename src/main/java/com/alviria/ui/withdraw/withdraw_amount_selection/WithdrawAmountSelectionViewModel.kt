package com.alviria.ui.withdraw.withdraw_amount_selection

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The amount is checked against the balance in the fragment; the view model carries the navigator
 * the layout's clicks go to.
 */
class WithdrawAmountSelectionViewModel @Inject constructor() :
    BaseViewModel<WithdrawAmountSelectionNavigator>()
