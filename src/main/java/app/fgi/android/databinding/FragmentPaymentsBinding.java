package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;

/** Hand-written view binding for res/layout/fragment_payments.xml. */
public final class FragmentPaymentsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvRedirection;
    public final ComposeView composeView;

    private FragmentPaymentsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvRedirection = rootView.findViewById(R.id.tvRedirection);
        this.composeView = rootView.findViewById(R.id.composeView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payments, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentPaymentsBinding bind(View root) {
        return new FragmentPaymentsBinding((LinearLayout) root);
    }
}
