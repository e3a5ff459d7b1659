package com.alviria.ui.withdraw.withdraw_confirmed_success

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The success screen only closes the withdraw flow; the view model carries the navigator the
 * layout's done click goes to.
 */
class WithdrawConfirmedSuccessViewModel @Inject constructor() :
    BaseViewModel<WithdrawConfirmedSuccessNavigator>()
