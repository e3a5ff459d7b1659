/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each onChanged value
 * straight to that function.
 */
package com.alviria.ui.card_payment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CardPaymentObserverAdapter implements Observer, FunctionAdapter {
	private final Function1 function;

	CardPaymentObserverAdapter(Function1 function) {
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	public final void onChanged(Object value) {
		this.function.invoke(value);
	}

	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	/**
	 * Equality and the hash code come from the wrapped function, so two adapters around the same
	 * function are equal and hash alike.
	 */
	public final boolean equals(Object other) {
		if (other instanceof Observer && other instanceof FunctionAdapter) {
			return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}
}
