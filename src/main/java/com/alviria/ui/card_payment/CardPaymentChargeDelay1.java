/*
 * A coroutine tied to CardPayment: it navigates to the card reader payment screen with the
 * fragment's total amount, waits four seconds, and then enables the charge button again. It works
 * as a Kotlin suspend state machine: label 0 means not yet started and label 1 means resumed after
 * the delay; any other label is rejected. invoke builds a fresh instance through create and starts
 * it with Unit, so each launch keeps its own label.
 */
package com.alviria.ui.card_payment;

import androidx.navigation.fragment.FragmentKt;

import com.alviria.custom_view.LoadingButton;
import com.alviria.databinding.FragmentCardPaymentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

final class CardPaymentChargeDelay1 extends SuspendLambda
		implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	int label;
	final CardPayment cardPayment;

	CardPaymentChargeDelay1(CardPayment cardPayment, Continuation<? super CardPaymentChargeDelay1> continuation) {
		super(2, (Continuation) continuation);
		this.cardPayment = cardPayment;
	}

	// Opens the card reader payment, then re-enables the charge button after 4 seconds
	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		int label = this.label;
		if (label != 0) {
			if (label != 1) {
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
			}
			// On resume, throwOnFailure rethrows a failed result, such as a cancelled delay, so
			// the button is then left disabled.
			ResultKt.throwOnFailure(result);
		} else {
			ResultKt.throwOnFailure(result);
			FragmentKt.findNavController(cardPayment)
					.navigate(CardPaymentDirections.Companion.actionCardPaymentToCardReaderPayment(cardPayment.getTotalAmount(),
					false, false));
			// The label is set before suspending so that the resumed call skips navigation and
			// goes straight to the button code below.
			this.label = 1;
			// If delay returns without suspending, execution falls through to the button code
			// within this same call.
			if (DelayKt.delay(4000L, this) == suspended) {
				return suspended;
			}
		}
		// The binding is read after the wait; if it is null by then, checkNotNull throws a
		// NullPointerException instead of enabling the button.
		FragmentCardPaymentBinding viewDataBinding = cardPayment.getViewDataBinding();
		LoadingButton lbCharge;
		if (viewDataBinding != null) {
			lbCharge = viewDataBinding.lbCharge;
		} else {
			lbCharge = null;
		}
		Intrinsics.checkNotNull(lbCharge);
		lbCharge.setEnabled(true);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation) new CardPaymentChargeDelay1(cardPayment, (Continuation) completion);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return ((CardPaymentChargeDelay1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
