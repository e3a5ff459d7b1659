package com.alviria.ui.home

/**
 * Home has no bound clicks; its rows report taps through TransactionListAdapter.OnClick.
 */
interface HomeNavigator
