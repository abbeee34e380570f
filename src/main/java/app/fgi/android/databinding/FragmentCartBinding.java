package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

/** Hand-written view binding for res/layout/fragment_cart.xml. */
public final class FragmentCartBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AMSTitleBar amsTitleBar;
    public final ComposeView composeView;

    private FragmentCartBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.amsTitleBar = rootView.findViewById(R.id.amsTitleBar);
        this.composeView = rootView.findViewById(R.id.composeView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentCartBinding bind(View root) {
        return new FragmentCartBinding((LinearLayout) root);
    }
}
