package com.alviria.ui.signup.connect_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Sends the connect account gathered during sign-up (business, bank, opener, owner and their
 * documents) to create the business's Stripe connect account.
 */
class ConnectStripeAccountViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<ConnectStripeAccountNavigator>() {

    private val _connectAccount = MutableLiveData<ConnectAccount>()
    private val _tagConnectStripeBusiness = MutableLiveData<Boolean>()

    val lvConnectStripeBusiness: LiveData<Resource<ConnectAccountModel?>?> =
        _tagConnectStripeBusiness.switchMap { baseRepo.callConnectStripeBusinessApi(_connectAccount.value!!) }

    // The account is stored before the tag, which starts the upload.
    fun executeConnectStripeBusiness(connectAccount: ConnectAccount) {
        _connectAccount.value = connectAccount
        _tagConnectStripeBusiness.value = true
    }
}
