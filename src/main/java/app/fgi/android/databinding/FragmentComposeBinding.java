package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;

/** Hand-written view binding for res/layout/fragment_compose.xml (one ComposeView; for any compose-only screen). */
public final class FragmentComposeBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ComposeView composeView;

    private FragmentComposeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compose, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentComposeBinding bind(View root) {
        return new FragmentComposeBinding((FrameLayout) root);
    }
}
