/*
 * Holds a dialog click handler as a Function1 object. The constructor captures the dialog's views,
 * the service-charge flag, the fragment and the dismiss callback. invoke passes all of them,
 * together with the clicked View, to CardPayment.chargeTipsSaveClick.
 */
package com.alviria.ui.card_payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardPaymentClickLambda implements Function1 {
   public final TextView txtMakePayment;
   public final boolean isFromServiceCharge;
   public final CardPayment cardPayment;
   public final TextView txtAmount;
   public final EditText edtAmount;
   public final Function0 onDismiss;
   public final Dialog dialog;

   public CardPaymentClickLambda(TextView txtMakePayment, boolean isFromServiceCharge, CardPayment cardPayment, TextView txtAmount, EditText edtAmount, Function0 onDismiss, Dialog dialog) {
      this.txtMakePayment = txtMakePayment;
      this.isFromServiceCharge = isFromServiceCharge;
      this.cardPayment = cardPayment;
      this.txtAmount = txtAmount;
      this.edtAmount = edtAmount;
      this.onDismiss = onDismiss;
      this.dialog = dialog;
   }

   /**
    * The argument is cast to View, so passing anything else throws ClassCastException; the static
    * call's result is returned unchanged.
    */
   public final Object invoke(Object view) {
      return CardPayment.chargeTipsSaveClick(this.txtMakePayment, this.isFromServiceCharge, this.cardPayment, this.txtAmount, this.edtAmount, this.onDismiss, this.dialog, (View) view);
   }
}
