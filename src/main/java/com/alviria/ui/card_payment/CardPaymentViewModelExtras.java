/*
 * Produces the CreationExtras used when creating a view model, trying three sources in order, and
 * it never returns null.
 */
package com.alviria.ui.card_payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardPaymentViewModelExtras extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final Lazy ownerDelegate;

   public CardPaymentViewModelExtras(Function0 extrasProducer, Lazy ownerDelegate) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerDelegate = ownerDelegate;
   }

   public final CreationExtras invoke() {
      CreationExtras extras;
      resolve: {
         extras = null;
         // A non-null result from extrasProducer wins, and in that case ownerDelegate is never
         // resolved.
         if (this.extrasProducer != null) {
            extras = (CreationExtras) this.extrasProducer.invoke();
            if (extras != null) {
               break resolve;
            }
         }

         // Otherwise the lazily resolved owner supplies its default extras, but only if it
         // implements HasDefaultViewModelProviderFactory.
         ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
         }

         // CreationExtras.Empty is the final fallback when neither source supplied extras.
         if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
         }
      }

      return extras;
   }
}
