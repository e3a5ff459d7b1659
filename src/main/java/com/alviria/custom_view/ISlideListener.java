package com.alviria.custom_view;

/**
 * Receives the drag of a {@link SlideToConfirm}: the thumb was grabbed, moved (0 at the start of
 * the track, 1 at its end), let go short of the end (it springs back), or dragged to the end
 * (confirmed; the slider stays there until {@link SlideToConfirm#reset()}).
 */
public interface ISlideListener {
    void onSlideStart();

    void onSlideMove(float percent);

    void onSlideCancel();

    void onSlideDone();
}
