package home

import com.google.android.material.textfield.TextInputEditText

/**
 * Shows a dropdown's suggestions that contain the text typed in [input] (kind 0); picking one goes to [listener].
 * [AutoCompleteDropdown.runDropdownAction] hands it the dropdown to filter.
 */
class DropdownFilterAction(
    private val input: TextInputEditText,
    private val listener: ItemSelectListener,
    private val kind: Int,
) : (AutoCompleteDropdown) -> Unit {
    override fun invoke(dropdown: AutoCompleteDropdown) {
        val query = if (kind == 0) input.text?.toString().orEmpty() else ""
        dropdown.show(input, dropdown.items.filter { it.contains(query, ignoreCase = true) }, listener)
    }
}
