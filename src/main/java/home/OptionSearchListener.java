/*
 * Filters a fixed list of checkout options as the user types into a SearchView and hands the
 * matching options to a callback.
 */
package home;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.fgi.android.network.models.checkoutFields.MultipleOptionData;
import app.base.OptionFilterCallback;

import java.util.ArrayList;

public final class OptionSearchListener implements SearchView.OnQueryTextListener {

    public final RecyclerView recyclerView;

    public final ArrayList options;
    public final OptionFilterCallback callback;

    public OptionSearchListener(RecyclerView recyclerView, ArrayList options, OptionFilterCallback optionFilterCallback) {
        this.recyclerView = recyclerView;
        this.options = options;
        this.callback = optionFilterCallback;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        // The RecyclerView is made visible on every query change, including when the query is
        // cleared.
        this.recyclerView.setVisibility(View.VISIBLE);
        // Keep only the options whose name matches the query
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.options) {
            // The match is a case-sensitive substring test, so the query "Re" keeps "Red" but
            // drops "red". A null query becomes an empty string, which every name contains, so all
            // options pass.
            if (kotlin.text.StringsKt.contains(((MultipleOptionData) obj).getName(), str == null ? "" : str, false)) {
                arrayList.add(obj);
            }
        }
        // A new list is built on every keystroke and the stored options are never modified.
        this.callback.onFiltered(arrayList);
        // Returning false leaves the event to SearchView's default handling.
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
