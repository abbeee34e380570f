package home

import android.widget.AutoCompleteTextView
import android.widget.TextView

/** A dropdown's choice handler: records the chosen [value] under [key] in [values] and shows it in [view]. */
class ItemSelectListener(
    private val key: String,
    private val values: MutableMap<String, String>,
    private val view: TextView?,
) : (String) -> Unit {
    override fun invoke(value: String) {
        values[key] = value
        if (view is AutoCompleteTextView) view.setText(value, false) else view?.setText(value)
        view?.clearFocus()
    }
}
