/*
 * Click listener that forwards every click it receives to the owning activity's billing method,
 * holding no other state.
 */
package com.stripe.cots.simulator;

import android.view.View;

final class Dashboard implements View.OnClickListener {
    private final SimulatedContactlessPaymentActivity activity;

    public Dashboard(SimulatedContactlessPaymentActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.activity.billing();
    }
}
