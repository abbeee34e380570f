/*
 * Passes the string form of a clicked adapter item to a callback. In mode 0 it calls the callback
 * through its ItemSelectListener type; any other mode calls it as a plain Function1.
 */
package home;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Function1 itemSelectedCallback;

    public ItemClickListener(Function1 itemSelectedCallback, int mode) {
        this.mode = mode;
        this.itemSelectedCallback = itemSelectedCallback;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Both modes receive the same text, taken from the item at the clicked position.
        String selection = adapterView.getItemAtPosition(position).toString();
        switch (mode) {
            case 0:
                ((ItemSelectListener) itemSelectedCallback).invoke(selection);
                return;
            default:
                itemSelectedCallback.invoke(selection);
                return;
        }
    }
}
