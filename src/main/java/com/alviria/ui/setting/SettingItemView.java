package com.alviria.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alviria.R;

/**
 * One row of the settings list: a label (the layout's {@code android:text}, e.g. "Email") above the
 * current value ({@link #getTxt_field_title()}), with an arrow at the end. When there is no value
 * yet, {@link #setEmptyView(boolean, String)} shows an invitation such as "Add Home Address" in the
 * value's place, in the accent colour.
 */
public class SettingItemView extends LinearLayout {

    private final TextView txt_field_label;
    private final TextView txt_field_title;

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));
        setClickable(true);
        setFocusable(true);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        txt_field_label = new TextView(context);
        txt_field_label.setTextColor(ContextCompat.getColor(context, R.color.darker_gray));
        txt_field_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txt_field_title = new TextView(context);
        txt_field_title.setTextColor(ContextCompat.getColor(context, R.color.black));
        txt_field_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(txt_field_label);
        texts.addView(txt_field_title);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.arrow_bottom_right_1);
        arrow.setRotation(-45f);
        addView(arrow, new LayoutParams(dp(20), dp(20)));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence label = a.getText(0);
            a.recycle();
            if (label != null) {
                txt_field_label.setText(label);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The value line (the stored email, masked password, address ...). */
    public TextView getTxt_field_title() {
        return txt_field_title;
    }

    /** The label line above the value. */
    public TextView getTxt_field_label() {
        return txt_field_label;
    }

    /**
     * With {@code isEmpty} the value line shows {@code emptyText} in the accent colour, inviting the
     * user to add the missing detail; otherwise the value line keeps its normal colour.
     */
    public void setEmptyView(boolean isEmpty, @Nullable String emptyText) {
        if (isEmpty) {
            txt_field_title.setText(emptyText);
            txt_field_title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary));
        } else {
            txt_field_title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }
}
