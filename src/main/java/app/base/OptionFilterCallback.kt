package app.base

import app.fgi.android.network.models.checkoutFields.MultipleOptionData

/** Receives the options that match a search query (OptionSearchListener, MultipleOptionSearchListener). */
fun interface OptionFilterCallback {
    fun onFiltered(list: ArrayList<MultipleOptionData>)
}
