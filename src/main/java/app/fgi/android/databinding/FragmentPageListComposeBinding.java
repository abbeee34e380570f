package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.custompost.AMSPageListComposeView;

/** Hand-written view binding for res/layout/fragment_page_list_compose.xml. */
public final class FragmentPageListComposeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final AMSPageListComposeView amsPageListView;

    private FragmentPageListComposeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
        this.amsPageListView = rootView.findViewById(R.id.amsPageListView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPageListComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_page_list_compose, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentPageListComposeBinding bind(View root) {
        return new FragmentPageListComposeBinding((LinearLayout) root);
    }
}
