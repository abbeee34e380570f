/*
 * Starts dropdown filtering when the input gains focus. On focus it wraps the input and the
 * selection handler in a DropdownFilterAction (mode 0) and passes it to the host's
 * runDropdownAction.
 */
package home;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class AutoCompleteFocusListener implements View.OnFocusChangeListener {
    public final AutoCompleteDropdown host;
    public final TextInputEditText input;
    public final ItemSelectListener dropdownHandler;

    public AutoCompleteFocusListener(AutoCompleteDropdown host, TextInputEditText input, ItemSelectListener dropdownHandler) {
        this.host = host;
        this.input = input;
        this.dropdownHandler = dropdownHandler;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts; losing focus leaves the dropdown untouched.
        if (hasFocus) {
            DropdownFilterAction action = new DropdownFilterAction(input, dropdownHandler, 0);
            host.runDropdownAction(action);
        }
    }
}
