package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * End-icon delegate of a dropdown TextInputLayout: toggles the AutoCompleteTextView's dropdown.
 * {@code o} is the uptime of the last toggle, {@code m} whether the dropdown was just shown by a touch
 * (home.DropdownTouchListener mode 2 keeps both).
 */
public class j_2 {
    public final AutoCompleteTextView editText;
    /** Uptime (ms) of the last touch toggle. */
    public long o = Long.MAX_VALUE;
    /** True while a touch just toggled the dropdown. */
    public boolean m;

    public j_2(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    /**
     * Shows the dropdown, or dismisses it when it is showing; returns whether it is now shown.
     * A second touch within the debounce window (m still true) only clears m.
     */
    public boolean u() {
        if (editText == null) return false;
        if (m) {
            m = false;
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
