/*
 * Exposes the product list as LiveData that loads only after executeProductList sets the trigger.
 * Each time the trigger is set, switchMap fetches a fresh LiveData from the repository and moves
 * observers of lvProductList onto it. The mapping runs only while lvProductList has an active
 * observer.
 */
package com.alviria.ui.purchase.add_to_cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.OrderItemPurchaseModel
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class AddToCartViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<AddToCartNavigator>() {

    private val _tagProductList: MutableLiveData<Boolean> = MutableLiveData()
    val lvProductList = _tagProductList.switchMap {
        callProductListAPi()
    }

    fun executeProductList() {
        _tagProductList.value = true
    }

    private fun callProductListAPi(): LiveData<Resource<List<OrderItemPurchaseModel>>> {
        return baseRepo.callProductListAPi()
    }
}
