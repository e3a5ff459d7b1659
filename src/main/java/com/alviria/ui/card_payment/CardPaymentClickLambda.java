package com.alviria.ui.card_payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that carries the dialog's views, flag, fragment, callback and dialog into a
 * CardPayment function, adding the clicked view on each call.
 */
public final class CardPaymentClickLambda implements Function1 {
   public final TextView firstView;
   public final boolean flag;
   public final CardPayment payment;
   public final TextView secondView;
   public final EditText editText;
   public final Function0 callback;
   public final Dialog dialog;

   public CardPaymentClickLambda(TextView firstView, boolean flag, CardPayment payment, TextView secondView, EditText editText, Function0 callback, Dialog dialog) {
      this.firstView = firstView;
      this.flag = flag;
      this.payment = payment;
      this.secondView = secondView;
      this.editText = editText;
      this.callback = callback;
      this.dialog = dialog;
   }

   /**
    * The argument is cast to View, so passing anything else throws ClassCastException.
    */
   public final Object invoke(Object view) {
      return CardPayment.$r8$lambda$gI6uynNb04hrHENhq7fY5GULZVI(this.firstView, this.flag, this.payment, this.secondView, this.editText, this.callback, this.dialog, (View) view);
   }
}
