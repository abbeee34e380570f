package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

/** Hand-written view binding for res/layout/fragment_product_list_compose.xml. */
public final class FragmentProductListComposeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final AMSProductListComposeView amsProductListComposeView;

    private FragmentProductListComposeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
        this.amsProductListComposeView = rootView.findViewById(R.id.amsProductListComposeView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductListComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list_compose, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentProductListComposeBinding bind(View root) {
        return new FragmentProductListComposeBinding((LinearLayout) root);
    }
}
