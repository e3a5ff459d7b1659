/*
 * Turns a horizontal drag into a one-time confirmation. The constructor draws a pill-shaped track,
 * a centred label and a round thumb pinned to the start; the thumb moves only through
 * translationX. onTouchEvent keeps the drag state in dragging, done, downX and downTranslation: a
 * down on the thumb starts a drag, moves clamp the thumb to the track and fade the label, and the
 * release either snaps to the end and sets done or animates back. reset clears that state so a new
 * drag can start.
 */
package com.alviria.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alviria.R;

/**
 * "Slide to confirm": a rounded track with a label and a round thumb at its start. Dragging the
 * thumb reports progress to the {@link ISlideListener}; letting go at {@link #CONFIRM_AT} of the
 * track or further snaps it to the end and confirms (onSlideDone), letting go earlier springs it
 * back (onSlideCancel). A confirmed slider ignores touches until {@link #reset()}, so a payment or
 * transfer is confirmed once.
 * <p>
 * Layout attributes: {@code app:stc_text}, {@code app:stc_textColor}, {@code app:stc_trackColor},
 * {@code app:stc_thumbColor}.
 */
public class SlideToConfirm extends FrameLayout {

    /** Share of the track the thumb must pass for the slide to count. */
    static final float CONFIRM_AT = 0.9f;

    /**
     * Duration of the spring-back of thumb and label after an unconfirmed release.
     */
    private static final long ANIMATION_MS = 200;

    private final TextView label;
    private final TextView thumb;

    @Nullable
    private ISlideListener slideListener;

    /**
     * Set only by a down on the thumb; move and release events are ignored while it is false, so
     * touches that began elsewhere never move the thumb.
     */
    private boolean dragging = false;
    /**
     * Stays true after a confirmation, making onTouchEvent refuse every touch until reset clears
     * it.
     */
    private boolean done = false;
    /**
     * Finger x and thumb translation at the down event; a move places the thumb at downTranslation
     * plus how far the finger has travelled since then.
     */
    private float downX;
    private float downTranslation;

    public SlideToConfirm(@NonNull Context context) {
        this(context, null);
    }

    public SlideToConfirm(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToConfirm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int thumbSize = (int) (48 * density);

        CharSequence text = context.getText(R.string.uibase_slide_to_confirm);
        int textColor = ContextCompat.getColor(context, R.color.white);
        int trackColor = ContextCompat.getColor(context, R.color.color_primary_2);
        int thumbColor = ContextCompat.getColor(context, R.color.white);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideToConfirm, defStyleAttr, 0);
            try {
                CharSequence attrText = a.getText(R.styleable.SlideToConfirm_stc_text);
                if (attrText != null) {
                    text = attrText;
                }
                textColor = a.getColor(R.styleable.SlideToConfirm_stc_textColor, textColor);
                trackColor = a.getColor(R.styleable.SlideToConfirm_stc_trackColor, trackColor);
                thumbColor = a.getColor(R.styleable.SlideToConfirm_stc_thumbColor, thumbColor);
            } finally {
                a.recycle();
            }
        }

        GradientDrawable track = new GradientDrawable();
        track.setShape(GradientDrawable.RECTANGLE);
        // A radius of half the thumb size rounds the track ends to match the thumb: 48 dp at
        // density 2 gives a 96 px thumb and a 48 px radius.
        track.setCornerRadius(thumbSize / 2f);
        track.setColor(trackColor);
        setBackground(track);
        setMinimumHeight(thumbSize);

        label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, thumbSize, Gravity.CENTER));

        thumb = new TextView(context);
        thumb.setText("\u203A\u203A");
        thumb.setTextColor(trackColor);
        thumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        thumb.setGravity(Gravity.CENTER);
        GradientDrawable thumbBackground = new GradientDrawable();
        thumbBackground.setShape(GradientDrawable.OVAL);
        thumbBackground.setColor(thumbColor);
        thumb.setBackground(thumbBackground);
        addView(thumb, new LayoutParams(thumbSize, thumbSize, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setSlideListener(@Nullable ISlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /** Puts the thumb back at the start and accepts a new slide. */
    public void reset() {
        done = false;
        dragging = false;
        // Cancelling first stops a running spring-back, which would otherwise keep moving the
        // thumb after it is set to 0.
        thumb.animate().cancel();
        thumb.setTranslationX(0f);
        label.setAlpha(1f);
    }

    /**
     * Distance the thumb can travel: inner width minus thumb width, never negative. A 600 px wide
     * view with no padding and a 96 px thumb gives 504 px.
     */
    private float maxTranslation() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - thumb.getWidth());
    }

    private float percentOf(float translation) {
        float max = maxTranslation();
        // Before layout the width is 0, so max is 0 and the percent is 0 rather than a division by
        // zero.
        return max <= 0f ? 0f : translation / max;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Only a touch on the thumb starts a slide.
                float x = event.getX();
                float thumbLeft = thumb.getLeft() + thumb.getTranslationX();
                if (x < thumbLeft || x > thumbLeft + thumb.getWidth()) {
                    // Returning false on a down declines the gesture, so Android sends no later
                    // events of it to this view.
                    return false;
                }
                dragging = true;
                downX = x;
                downTranslation = thumb.getTranslationX();
                // Grabbing the thumb during a spring-back stops the animation, so the drag starts
                // from where the thumb is.
                thumb.animate().cancel();
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (slideListener != null) {
                    slideListener.onSlideStart();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return false;
                }
                // Clamped to 0..max: with max 504, a start of 0 and a 700 px drag, the thumb stops
                // at 504.
                float translation = Math.min(maxTranslation(),
                        Math.max(0f, downTranslation + event.getX() - downX));
                thumb.setTranslationX(translation);
                float percent = percentOf(translation);
                label.setAlpha(1f - percent);
                if (slideListener != null) {
                    slideListener.onSlideMove(percent);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return false;
                }
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Only a real release can confirm; a cancel springs back even past the threshold.
                // With max 504, a translation of 454 gives 0.9008 and confirms, while 450 gives
                // 0.893 and springs back.
                boolean confirmed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && percentOf(thumb.getTranslationX()) >= CONFIRM_AT;
                if (confirmed) {
                    done = true;
                    // Snaps to the exact end, so a release at 90 % still shows the thumb fully
                    // across.
                    thumb.setTranslationX(maxTranslation());
                    label.setAlpha(0f);
                    if (slideListener != null) {
                        slideListener.onSlideDone();
                    }
                } else {
                    thumb.animate().translationX(0f).setDuration(ANIMATION_MS).start();
                    label.animate().alpha(1f).setDuration(ANIMATION_MS).start();
                    if (slideListener != null) {
                        slideListener.onSlideCancel();
                    }
                }
                return true;
            }
            default:
                // Other actions, such as a second finger going down, are not handled.
                return false;
        }
    }
}
