package com.alviria.ui.caxton_module

/**
 * One entry of the evidence-type spinner of the dispute screen: the [id] sent as the evidence
 * type (and used as the file part name) and the [name] shown.
 */
class TransactionReasonModel(val id: String, val name: String) {
    override fun toString(): String = name
}
