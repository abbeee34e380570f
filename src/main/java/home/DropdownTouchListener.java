/*
 * Touch handling for dropdown fields, chosen by mode. Modes 0 and 1 cast the target to an
 * AutoCompleteTextView, focus it, open its list and consume the touch. Any other mode casts the
 * target to a DropdownToggle and toggles it on finger-up. It also records the time and sets
 * justToggled, so the next toggle can tell whether it came within 300 ms.
 */
package home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public DropdownTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                AutoCompleteTextView textView = (AutoCompleteTextView) target;
                textView.requestFocus();
                textView.showDropDown();
                return true;
            case 1:
                textView = (AutoCompleteTextView) target;
                textView.requestFocus();
                textView.showDropDown();
                return true;
            default:
                DropdownToggle helper = (DropdownToggle) target;
                helper.getClass();
                // Only ACTION_UP toggles; down and move events fall through unconsumed.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                long pressedShowTime = helper.toggledAt;
                // Outside the 300 ms window after the last press
                boolean isDropdownEnabled = uptimeMillis - pressedShowTime < 0 || uptimeMillis - pressedShowTime > 300;
                if (isDropdownEnabled) {
                    helper.justToggled = false;
                }
                helper.toggle();
                // Set after toggle() so the toggle itself sees the state from before this press.
                helper.justToggled = true;
                helper.toggledAt = SystemClock.uptimeMillis();
                return false;
        }
    }
}
