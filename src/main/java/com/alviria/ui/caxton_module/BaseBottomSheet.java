/*
 * Base bottom-sheet dialog fragment that opens fully expanded and runs a fixed setup once its view
 * exists. First manageIntents copies the arguments into intentExtrasData, then initViews builds
 * the progress dialog, then setListeners wires the close icon. Subclasses override these three
 * steps. The close icon is wired only if a subclass assigns ivClose before setListeners runs,
 * because the base initViews never sets it.
 */
package com.alviria.ui.caxton_module;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alviria.utils.CommonFunctions;

import java.util.HashMap;
import java.util.Set;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    protected AlertDialog progressDialog;
    protected AppCompatImageView ivClose;
    /**
     * Holds every argument under its own key. Because onViewCreated can run again for the same
     * fragment, later runs overwrite values stored under equal keys.
     */
    protected HashMap<String, Object> intentExtrasData = new HashMap<>();

    @Override
    public int getTheme() {
        return com.alviria.R.style.BottomSheetDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet container is looked up in the show listener, after the dialog has its content.
        // If the container is not found, the default sheet behavior stays in place. Skipping the
        // collapsed state lets a downward drag hide the sheet instead of stopping at the peek
        // height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: subclass views and listeners may read intentExtrasData, and
        // setListeners may use views set up in initViews, so the arguments are copied first.
        manageIntents();
        initViews(view);
        setListeners();
    }

    // overridden this method in derived classes if they need to handle their own intents
    protected void manageIntents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // A null value is logged as "NULL" but is still stored in the map.
                Log.w("##EXTRAS##", ((getArguments().get(key)) != null ? (key + " : " + getArguments().get(key)) : (key + " : NULL")));
                intentExtrasData.put(key, getArguments().get(key));
            }
        }
    }

    // overridden this method in derived classes if they need to handle their own views
    protected void initViews(View view) {
        // An override that does not call super leaves progressDialog null.
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
    }

    // overridden this method in derived classes if they need to handle their own listeners
    protected void setListeners() {
        // If ivClose is still null at this point, no dismiss handler is attached.
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
