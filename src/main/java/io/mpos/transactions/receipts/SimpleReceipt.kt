/*
 * Lets a SimpleReceipt be indexed by key, giving the line item or null when absent.
 */
package io.mpos.transactions.receipts

operator fun SimpleReceipt.get(key:ReceiptLineItemKey): ReceiptLineItem? {
    val item: ReceiptLineItem? = getReceiptLineItem(key)
    if(item == null){
        val missingFieldMessage = "Missing field " + key
    }
    return item
}
