package app.fgi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.fgi.android.R;
import com.appmysite.baselibrary.myapps.AMSMyAppComposeView;

/** Hand-written view binding for res/layout/fragment_my_apps.xml. */
public final class FragmentMyAppsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AMSMyAppComposeView amsMyApp;

    private FragmentMyAppsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.amsMyApp = rootView.findViewById(R.id.amsMyApp);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMyAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_apps, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FragmentMyAppsBinding bind(View root) {
        return new FragmentMyAppsBinding((LinearLayout) root);
    }
}
