package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.fgi.android.R;

/** Hand-written view binding for res/layout/fragment_product_details.xml. */
public final class FragmentProductDetailsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ViewPager2 viewPager;
    public final ComposeView composeView;
    public final LinearLayout llReviews;
    public final NestedScrollView nestedScrollView;

    private FragmentProductDetailsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.composeView = rootView.findViewById(R.id.composeView);
        this.llReviews = rootView.findViewById(R.id.llReviews);
        this.nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentProductDetailsBinding bind(View root) {
        return new FragmentProductDetailsBinding((FrameLayout) root);
    }
}
