package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcel support of the models that travel in Bundles (navigation arguments, SelectedBusiness):
 * a model writes itself into the parcel as one JSON string ([writeJson]) and its CREATOR reads it
 * back with Gson, so every field (nested models and lists included) survives the round trip
 * without a hand-kept field order.
 */
class JsonParcelableCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** Writes [model] as the single JSON string that [JsonParcelableCreator] reads. */
fun Parcel.writeJson(model: Any) {
    writeString(Gson().toJson(model))
}
