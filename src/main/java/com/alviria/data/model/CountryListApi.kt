package com.alviria.data.model

/**
 * Answer of the countries call: the list is wrapped in data.
 */
data class CountryListApi(
    var data: ArrayList<Country> = ArrayList()
)
