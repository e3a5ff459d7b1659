package com.alviria.custom_view.carouselview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alviria.custom_view.discretescrollview.DiscreteScrollViewOptions
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal carousel of cards (fed by a [CarouselAdapter]): it stops on one card at a time,
 * the card in the middle is full size and its neighbours shrink with their distance from the
 * centre. [scrollToItem] glides to a card in the transition time set in
 * [DiscreteScrollViewOptions].
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val carouselLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        layoutManager = carouselLayoutManager
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scaleChildren()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scaleChildren()
    }

    /** Smoothly scrolls so that the card at [position] is the current one. */
    fun scrollToItem(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val distance = width.coerceAtLeast(1)
                return DiscreteScrollViewOptions.getTransitionTime().toFloat() / distance
            }
        }
        scroller.targetPosition = position
        carouselLayoutManager.startSmoothScroll(scroller)
    }

    private fun scaleChildren() {
        val center = width / 2f
        if (center <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val distance = min(1f, abs(center - childCenter) / center)
            val scale = 1f - MIN_SCALE_LOSS * distance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        /** A card one half-width away from the centre is drawn at 80 %. */
        const val MIN_SCALE_LOSS = 0.2f
    }
}
