/*
 * Supplies the fragment's argument Bundle on demand, so navigation arguments are read lazily.
 */
package com.alviria.ui.card_payment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class CardPaymentNavArgs implements Function0<Bundle> {
   final Fragment fragment;

   public CardPaymentNavArgs(Fragment fragment) {
      this.fragment = fragment;
   }

   public final Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      // Throws an IllegalStateException naming the fragment when no arguments are set, instead of
      // returning null.
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
         return arguments;
      }
   }
}
