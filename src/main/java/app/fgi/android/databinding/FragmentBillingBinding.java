/*
 * Builds the billing screen's view tree in code instead of reading a layout resource. The
 * constructor wraps one vertical LinearLayout in a ScrollView and appends each view to it through
 * add, so the order of the assignments is the top-to-bottom order on screen. The dropdown and list
 * helpers preset the text fields and the option lists. inflate is the only way to get an instance,
 * and it takes just the Context from the inflater.
 */
package app.fgi.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Hand-written view binding of the billing screen, built in code: the compose form, the View-based dropdown
 * fields (saved address, country, state, city), the option summaries, two searchable option lists and the footer.
 */
public final class FragmentBillingBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ComposeView composeForm;
    public final AutoCompleteTextView savedAddress;
    public final AutoCompleteTextView country;
    public final AutoCompleteTextView state;
    public final TextInputEditText city;
    public final ComposeView composeOptions;
    public final SearchView choiceSearch;
    public final RecyclerView choiceList;
    public final SearchView extrasSearch;
    public final RecyclerView extrasList;
    public final ComposeView composeFooter;

    private FragmentBillingBinding(Context context) {
        rootView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // This is 12 dp in pixels, truncated by the cast: a density of 2.625 gives 31.5, which is
        // stored as 31.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        // A ScrollView holds a single child, so every field goes into content. Its WRAP_CONTENT
        // height lets the column grow past the screen and scroll.
        rootView.addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        composeForm = add(content, new ComposeView(context));
        savedAddress = add(content, dropdown(context, "Use a saved address"));
        country = add(content, dropdown(context, "Country"));
        state = add(content, dropdown(context, "State"));
        city = add(content, new TextInputEditText(context));
        city.setHint("City");
        city.setSingleLine(true);
        composeOptions = add(content, new ComposeView(context));
        choiceSearch = add(content, new SearchView(context));
        choiceList = add(content, list(context));
        extrasSearch = add(content, new SearchView(context));
        extrasList = add(content, list(context));
        composeFooter = add(content, new ComposeView(context));
    }

    /**
     * Gives the view full width and its own height. Returning it typed as T lets each constructor
     * line create, attach and assign a view in one expression.
     */
    private static <T extends View> T add(LinearLayout parent, T view) {
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static AutoCompleteTextView dropdown(Context context, String hint) {
        AutoCompleteTextView view = new AutoCompleteTextView(context);
        view.setHint(hint);
        view.setSingleLine(true);
        // Suggestions appear after the first typed character.
        view.setThreshold(1);
        return view;
    }

    private static RecyclerView list(Context context) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setNestedScrollingEnabled(false);
        // Each list starts GONE and takes no space until other code shows it. Nested scrolling is
        // off because the list sits inside the outer ScrollView.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FragmentBillingBinding binding = new FragmentBillingBinding(inflater.getContext());
        // When attachToParent is false or parent is null, the root is left unattached. When it is
        // attached, it gets the parent's default layout params.
        if (attachToParent && parent != null) parent.addView(binding.rootView);
        return binding;
    }
}
