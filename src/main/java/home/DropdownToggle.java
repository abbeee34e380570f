package home;

import android.widget.AutoCompleteTextView;

/**
 * Toggles an AutoCompleteTextView's dropdown on touch. {@code toggledAt} is the uptime of the last
 * toggle, {@code justToggled} whether the dropdown was just shown by a touch (DropdownTouchListener
 * mode 2 keeps both).
 */
public class DropdownToggle {
    public final AutoCompleteTextView editText;
    /** Uptime (ms) of the last touch toggle. */
    public long toggledAt = Long.MAX_VALUE;
    /** True while a touch just toggled the dropdown. */
    public boolean justToggled;

    public DropdownToggle(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    /**
     * Shows the dropdown, or dismisses it when it is showing; returns whether it is now shown.
     * A second touch within the debounce window (justToggled still true) only clears it.
     */
    public boolean toggle() {
        if (editText == null) return false;
        if (justToggled) {
            justToggled = false;
            return editText.isPopupShowing();
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
            return false;
        }
        editText.requestFocus();
        editText.showDropDown();
        return true;
    }
}
