/*
 * Filters a fixed list of MultipleOptionData by name as the user types in a SearchView and hands
 * the matches to a callback. Submitting a query does nothing more.
 */
package home;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.fgi.android.network.models.checkoutFields.MultipleOptionData;

import java.util.ArrayList;

import app.base.OptionFilterCallback;

public final class MultipleOptionSearchListener implements SearchView.OnQueryTextListener {
    public final OptionFilterCallback callback;
    public final ArrayList options;
    public final RecyclerView recyclerView;

    public MultipleOptionSearchListener(RecyclerView recyclerView, ArrayList options, OptionFilterCallback optionFilterCallback) {
        this.recyclerView = recyclerView;
        this.options = options;
        this.callback = optionFilterCallback;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        // The result list is made visible on every text change, even when nothing matches.
        this.recyclerView.setVisibility(View.VISIBLE);
        Iterable iterable = this.options;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // This is a case-sensitive substring test, and a null query counts as "", which
            // matches every name. For example, "Re" keeps "Red" but not "red".
            if (kotlin.text.StringsKt.contains(((MultipleOptionData) obj).getName(), newText != null ? newText : "", false)) {
                arrayList.add(obj);
            }
        }
        // The callback gets a new list on each change, so the original options are never changed.
        this.callback.onFiltered(arrayList);
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
