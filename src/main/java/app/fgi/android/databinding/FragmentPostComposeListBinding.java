package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

/** Hand-written view binding for res/layout/fragment_post_compose_list.xml. */
public final class FragmentPostComposeListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AMSPostListComposeView postView;

    private FragmentPostComposeListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.postView = rootView.findViewById(R.id.postView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPostComposeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_compose_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentPostComposeListBinding bind(View root) {
        return new FragmentPostComposeListBinding((LinearLayout) root);
    }
}
