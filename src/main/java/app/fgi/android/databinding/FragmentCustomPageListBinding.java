package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.custompost.AMSPageListComposeView;

/** Hand-written view binding for res/layout/fragment_custom_page_list.xml. */
public final class FragmentCustomPageListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final AMSPageListComposeView amsPageListView;

    private FragmentCustomPageListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
        this.amsPageListView = rootView.findViewById(R.id.amsPageListView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomPageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_page_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentCustomPageListBinding bind(View root) {
        return new FragmentCustomPageListBinding((LinearLayout) root);
    }
}
