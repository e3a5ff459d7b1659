/*
 * Passes a BankAccountModel and the isFromBankUpdate flag unchanged to
 * repo.apiHelper.callBankDetailAddUpdateAPi; the response body is typed as BankAccountModel as
 * well.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.BankAccountModel
import retrofit2.Response

internal class BankDetailAddUpdateResponse(
    private val repo: BaseRepo,
    private val bankAccountModel: BankAccountModel,
    private val isFromBankUpdate: Boolean
) {
    suspend operator fun invoke(): Response<BankAccountModel> {
        return repo.apiHelper.callBankDetailAddUpdateAPi(bankAccountModel, isFromBankUpdate)
    }
}
