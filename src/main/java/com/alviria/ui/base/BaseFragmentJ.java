package com.alviria.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alviria.data.model.SelectedBusiness;
import com.alviria.utils.ExtensionsKt;

/**
 * Base of the fragments written without data binding (the wallet, card and account pages of the
 * banking tab). The screen inflates its own layout in onCreateView; once the view exists the base
 * calls {@link #initViews(View)}, where the screen looks its views up. Gives the screens the
 * application ({@link #myApp}, for preferences and the currency symbol) and a ready "Loading..."
 * dialog ({@link #progressDialog}) to show around their requests.
 */
public abstract class BaseFragmentJ extends Fragment {

    protected Application myApp;
    protected AlertDialog progressDialog;
    /** The business the user works in, read from the preferences when the fragment attaches. */
    protected SelectedBusiness merchantBusiness;

    public BaseFragmentJ() {
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        myApp = (Application) context.getApplicationContext();
        merchantBusiness = myApp.getMyPreferences().getLoggedInBusiness();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Looks up the screen's views; overrides call this first. Overrides that skip it leave
     * progressDialog null.
     */
    protected void initViews(@NonNull View view) {
        progressDialog = ExtensionsKt.customProgressDialog(requireActivity(), "Loading...");
    }
}
