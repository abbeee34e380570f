// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is served only from Google's
// repository, which this build cannot reach): the one member that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
