/*
 * A coroutine bound to CardPayment that opens the card reader payment screen with the fragment's
 * total amount, suspends for four seconds, and then enables the charge button again. It runs as a
 * Kotlin suspend state machine in which label 0 is the first entry and label 1 is the resume after
 * the delay; any other label throws. invoke creates a fresh instance through create and starts it
 * with Unit, so separate launches never share a label.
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

final class CardPaymentChargeDelay2 extends SuspendLambda
		implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	int label;
	final CardPayment cardPayment;

	CardPaymentChargeDelay2(CardPayment cardPayment, Continuation<? super CardPaymentChargeDelay2> continuation) {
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
			// throwOnFailure rethrows a failed resume result, such as a cancelled delay, so the
			// button stays disabled in that case.
			ResultKt.throwOnFailure(result);
		} else {
			ResultKt.throwOnFailure(result);
			FragmentKt.findNavController(cardPayment)
					.navigate(CardPaymentDirections.Companion.actionCardPaymentToCardReaderPayment(cardPayment.getTotalAmount(),
					false, false));
			// The label is stored before the delay so that the resumed call bypasses navigation
			// and goes directly to the button code.
			this.label = 1;
			// A delay that completes without suspending falls through to the button code within
			// the same call.
			if (DelayKt.delay(4000L, this) == suspended) {
				return suspended;
			}
		}
		// A null binding after the wait makes checkNotNull throw a NullPointerException rather
		// than enable the button.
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
		return (Continuation) new CardPaymentChargeDelay2(cardPayment, (Continuation) completion);
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return ((CardPaymentChargeDelay2) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
