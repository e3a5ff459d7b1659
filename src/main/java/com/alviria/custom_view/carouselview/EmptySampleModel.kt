package com.alviria.custom_view.carouselview

/**
 * A placeholder card of a carousel (e.g. "no statements yet"): a CarouselAdapter draws it with
 * its empty-item layout showing [text] instead of a real item.
 */
data class EmptySampleModel(var text: String = "")
