package com.alviria.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alviria.R;

/**
 * The app's main action button: a rounded, tinted box ({@link #constLoadingButton}) with a label
 * ({@link #txtLoadingButton}). While {@link #setLoading(boolean) loading} a spinner replaces the
 * label and clicks are ignored, so a request cannot be sent twice. {@link #setEnable(boolean)}
 * greys it out and blocks clicks. Clicks are set on the LoadingButton itself.
 * <p>
 * Layout attributes: {@code android:text} or {@code app:lb_text}, {@code app:lb_textColor},
 * {@code app:lb_textSize}, {@code app:lb_backgroundTint}, {@code app:lb_enabled}.
 * Java getters/setters, so Kotlin may write {@code isLoading = true} or {@code setLoading(true)},
 * {@code enable = true} or {@code setEnable(true)}.
 */
public class LoadingButton extends FrameLayout {

    private static final float DISABLED_ALPHA = 0.5f;

    public ConstraintLayout constLoadingButton;
    public TextView txtLoadingButton;
    private ProgressBar progressLoadingButton;

    private boolean loading = false;

    public LoadingButton(@NonNull Context context) {
        this(context, null);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildViews(context);
        setClickable(true);
        setFocusable(true);

        CharSequence text = null;
        int textColor = ContextCompat.getColor(context, R.color.white);
        int tint = ContextCompat.getColor(context, R.color.color_primary);
        boolean enabled = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton, defStyleAttr, 0);
            try {
                text = a.getText(R.styleable.LoadingButton_lb_text);
                if (text == null) {
                    text = a.getText(R.styleable.LoadingButton_android_text);
                }
                textColor = a.getColor(R.styleable.LoadingButton_lb_textColor, textColor);
                tint = a.getColor(R.styleable.LoadingButton_lb_backgroundTint, tint);
                if (a.hasValue(R.styleable.LoadingButton_lb_textSize)) {
                    txtLoadingButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimension(R.styleable.LoadingButton_lb_textSize, txtLoadingButton.getTextSize()));
                }
                enabled = a.getBoolean(R.styleable.LoadingButton_lb_enabled, true);
            } finally {
                a.recycle();
            }
        }
        if (text != null) {
            txtLoadingButton.setText(text);
        }
        txtLoadingButton.setTextColor(textColor);
        progressLoadingButton.setIndeterminateTintList(ColorStateList.valueOf(textColor));
        setTintColor(tint);
        setEnable(enabled);
    }

    private void buildViews(Context context) {
        float density = context.getResources().getDisplayMetrics().density;

        constLoadingButton = new ConstraintLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(8 * density);
        background.setColor(0xFFFFFFFF);
        constLoadingButton.setBackground(background);
        constLoadingButton.setMinHeight((int) (48 * density));
        addView(constLoadingButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        txtLoadingButton = new TextView(context);
        txtLoadingButton.setId(View.generateViewId());
        txtLoadingButton.setGravity(Gravity.CENTER);
        txtLoadingButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtLoadingButton.setAllCaps(false);
        int padding = (int) (12 * density);
        txtLoadingButton.setPadding(padding, padding, padding, padding);
        constLoadingButton.addView(txtLoadingButton, centered(ConstraintLayout.LayoutParams.WRAP_CONTENT));

        progressLoadingButton = new ProgressBar(context);
        progressLoadingButton.setId(View.generateViewId());
        progressLoadingButton.setIndeterminate(true);
        progressLoadingButton.setVisibility(View.GONE);
        constLoadingButton.addView(progressLoadingButton, centered((int) (28 * density)));
    }

    private static ConstraintLayout.LayoutParams centered(int size) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    /** Replaces the label. */
    public void updateText(@Nullable String text) {
        txtLoadingButton.setText(text);
    }

    /** Replaces the label and its colour (a colour value, not a resource id). */
    public void updateText(@Nullable String text, @ColorInt int textColor) {
        txtLoadingButton.setText(text);
        txtLoadingButton.setTextColor(textColor);
        progressLoadingButton.setIndeterminateTintList(ColorStateList.valueOf(textColor));
    }

    /** Shows the spinner instead of the label and ignores clicks until loading is set false. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        progressLoadingButton.setVisibility(loading ? View.VISIBLE : View.GONE);
        txtLoadingButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    /** Enables or greys out the button; a disabled button takes no clicks. */
    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public boolean getEnable() {
        return isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (constLoadingButton != null) {
            constLoadingButton.setEnabled(enabled);
            constLoadingButton.setAlpha(enabled ? 1f : DISABLED_ALPHA);
        }
    }

    /** Tints the button box with a colour resource (e.g. R.color.color_primary). */
    public void setBackGroundTint(@ColorRes int colorRes) {
        setTintColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void setTintColor(@ColorInt int color) {
        constLoadingButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public boolean performClick() {
        if (loading || !isEnabled()) {
            return false;
        }
        return super.performClick();
    }
}
