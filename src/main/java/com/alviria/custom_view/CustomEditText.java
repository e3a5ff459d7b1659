/*
 * Builds a titled, boxed text field in code rather than from an XML layout: the constructor
 * creates the child views, then copies layout attributes onto them. A vertical LinearLayout holds
 * the title and a horizontal box, and the box holds the edit field beside the look-up label.
 * Screens use the public view fields directly, and the attribute code writes into them too, so
 * buildViews must run before the attributes are parsed. The look-up label dims itself whenever its
 * enabled state changes.
 */
package com.alviria.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alviria.R;

/**
 * The app's form field: an optional title above a boxed edit field ({@link #ediCustom}) with an
 * optional "Look up" action at its end ({@link #txt_look_up}, used for the company-number
 * look-up). Screens work on {@code ediCustom} directly (text, error, input type, watchers).
 * <p>
 * Layout attributes: {@code android:hint} or {@code app:ce_hint}, {@code android:text},
 * {@code android:inputType}, {@code android:maxLength}, {@code android:imeOptions},
 * {@code app:ce_title}, {@code app:ce_showLookUp}.
 * <p>
 * The inner views get generated ids, so several fields in one layout never restore each other's
 * saved text.
 */
public class CustomEditText extends LinearLayout {

    /**
     * Alpha the look-up label takes while disabled, applied by its setEnabled override.
     */
    private static final float DISABLED_ALPHA = 0.4f;

    public TextView txtTitle;
    public EditText ediCustom;
    public TextView txt_look_up;

    public CustomEditText(@NonNull Context context) {
        this(context, null);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        buildViews(context);

        // Attributes are read only when the view is inflated from XML; a field created in code
        // keeps what buildViews set, with the title and the look-up both hidden.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText, defStyleAttr, 0);
            try {
                CharSequence title = a.getText(R.styleable.CustomEditText_ce_title);
                if (title != null) {
                    txtTitle.setText(title);
                    txtTitle.setVisibility(View.VISIBLE);
                }
                // ce_hint wins over android:hint; when neither is set the hint becomes null,
                // leaving the field without one.
                CharSequence hint = a.getText(R.styleable.CustomEditText_ce_hint);
                if (hint == null) {
                    hint = a.getText(R.styleable.CustomEditText_android_hint);
                }
                ediCustom.setHint(hint);
                CharSequence text = a.getText(R.styleable.CustomEditText_android_text);
                if (text != null) {
                    ediCustom.setText(text);
                }
                // An absent inputType gives a plain text field.
                ediCustom.setInputType(a.getInt(R.styleable.CustomEditText_android_inputType,
                        InputType.TYPE_CLASS_TEXT));
                // -1 marks an absent maxLength, so 0 still counts and makes a filter that accepts
                // no characters; setFilters replaces the field's filter array with this single
                // filter.
                int maxLength = a.getInt(R.styleable.CustomEditText_android_maxLength, -1);
                if (maxLength >= 0) {
                    ediCustom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                // Without android:imeOptions the keyboard's action key offers "next".
                ediCustom.setImeOptions(a.getInt(R.styleable.CustomEditText_android_imeOptions,
                        EditorInfo.IME_ACTION_NEXT));
                txt_look_up.setVisibility(
                        a.getBoolean(R.styleable.CustomEditText_ce_showLookUp, false) ? View.VISIBLE : View.GONE);
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }
    }

    private void buildViews(Context context) {
        // Sizes below are in dp multiplied by density to get pixels; at density 2.0 the 4 dp title
        // gap becomes 8 px and the 12 dp padding 24 px.
        float density = context.getResources().getDisplayMetrics().density;

        txtTitle = new TextView(context);
        txtTitle.setId(View.generateViewId());
        txtTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txtTitle.setPadding(0, 0, 0, (int) (4 * density));
        txtTitle.setVisibility(View.GONE);
        addView(txtTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(8 * density);
        background.setColor(ContextCompat.getColor(context, R.color.white_off));
        // The stroke is at least one pixel and truncated: density 0.75 gives 1 px, density 2.625
        // gives 2 px.
        background.setStroke((int) Math.max(1, density), ContextCompat.getColor(context, R.color.grey));
        box.setBackground(background);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int padding = (int) (12 * density);
        ediCustom = new EditText(context);
        ediCustom.setId(View.generateViewId());
        // Removing the EditText's own background leaves the rounded box as the only frame.
        ediCustom.setBackground(null);
        ediCustom.setSingleLine(true);
        ediCustom.setTextColor(ContextCompat.getColor(context, R.color.black));
        ediCustom.setHintTextColor(ContextCompat.getColor(context, R.color.grey));
        ediCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ediCustom.setPadding(padding, padding, padding, padding);
        // Zero width with weight 1 lets the edit field take whatever width the look-up label
        // leaves, so the label keeps its natural size at the end.
        box.addView(ediCustom, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        txt_look_up = new TextView(context) {
            // Screens also toggle isEnabled directly, so the greyed look follows every change.
            @Override
            public void setEnabled(boolean enabled) {
                super.setEnabled(enabled);
                setAlpha(enabled ? 1f : DISABLED_ALPHA);
            }
        };
        txt_look_up.setId(View.generateViewId());
        txt_look_up.setText(R.string.uibase_look_up);
        txt_look_up.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
        txt_look_up.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txt_look_up.setPadding(padding, padding, padding, padding);
        txt_look_up.setClickable(true);
        txt_look_up.setVisibility(View.GONE);
        box.addView(txt_look_up, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Enables the "Look up" action (full colour) or greys it out; a disabled one takes no clicks. */
    public void setLookUpEnabled(boolean enabled) {
        // Goes through the overridden setEnabled, so the alpha changes together with the enabled
        // state.
        txt_look_up.setEnabled(enabled);
    }
}
