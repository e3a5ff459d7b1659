package com.alviria.custom_view.discretescrollview

import android.content.Context
import android.provider.Settings

/**
 * App-wide settings of the scrolling carousels: how long a carousel takes to glide from one card
 * to the next. The Application initialises it once with its context; the time follows the
 * device's animation speed setting (longer when animations are slowed, none when they are off).
 */
object DiscreteScrollViewOptions {

    private const val BASE_TRANSITION_TIME_MS = 150

    private var animatorDurationScale = 1f

    @JvmStatic
    fun init(context: Context) {
        animatorDurationScale = Settings.Global.getFloat(
            context.applicationContext.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )
    }

    /** Milliseconds a carousel takes to move by one card. */
    @JvmStatic
    fun getTransitionTime(): Int = (BASE_TRANSITION_TIME_MS * animatorDurationScale).toInt()
}
