package com.alviria.generated.callback;

/**
 * Written like the data-binding compiler's output: a layout's {@code android:onClick} binding.
 * The *BindingImpl creates one per bound click with its own source id and receives the click in
 * {@link Listener#_internalCallbackOnClick}, where it calls the ViewModel's navigator.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
