package home

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/** A suggestion popup under a text field, listing [items] (AutoCompleteFocusListener runs it on focus). */
class AutoCompleteDropdown(private val context: Context, @JvmField var items: List<String>) {
    @JvmField val popup = ListPopupWindow(context)

    fun runDropdownAction(action: DropdownFilterAction) = action(this)

    /** Lists [choices] under [anchor]; a click hands the chosen text to [listener] and closes the popup. */
    fun show(anchor: View, choices: List<String>, listener: ItemSelectListener) {
        if (choices.isEmpty()) return popup.dismiss()
        popup.anchorView = anchor
        popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, choices))
        popup.setOnItemClickListener { parent, view, position, id ->
            ItemClickListener(listener, 0).onItemClick(parent, view, position, id)
            popup.dismiss()
        }
        popup.show()
    }
}
