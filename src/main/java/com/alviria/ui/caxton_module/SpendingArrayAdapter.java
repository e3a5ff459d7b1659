/*
 * Spinner adapter over CaxTonSpendingModel intervals. Its two view methods overwrite each row's
 * text with the model's name instead of the toString text that ArrayAdapter writes. The adapter
 * keeps its own reference to the list it gives the base class, so a position means the same item
 * in both.
 */
package com.alviria.ui.caxton_module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alviria.data.model.CaxTonSpendingModel;

import java.util.ArrayList;

/**
 * Spinner of the spending-limit intervals: each row shows the interval's name, in the closed
 * spinner and in the drop-down (whose row layout the caller sets).
 */
public class SpendingArrayAdapter extends ArrayAdapter<CaxTonSpendingModel> {
    /**
     * The same object passed to super, so an index that ArrayAdapter hands to getView is valid
     * here.
     */
    private final ArrayList<CaxTonSpendingModel> intervals;

    public SpendingArrayAdapter(@NonNull Context context, @NonNull ArrayList<CaxTonSpendingModel> intervals) {
        super(context, android.R.layout.simple_spinner_item, intervals);
        this.intervals = intervals;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // With a layout whose root is not a TextView, the row is returned as the base adapter drew
        // it.
        if (view instanceof TextView) {
            ((TextView) view).setText(intervals.get(position).name);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            ((TextView) view).setText(intervals.get(position).name);
        }
        return view;
    }
}
