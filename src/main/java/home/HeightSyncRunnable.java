/*
 * Copies the container's current height into the compose view's minimum height at the moment it
 * runs. Every variant performs the same assignment, so variant does not change the result.
 */
package home;

import android.widget.RelativeLayout;

import com.appmysite.baselibrary.composeview.AmsComposeView;

public final class HeightSyncRunnable implements Runnable {

    /**
     * Values 0 to 6 each have a case, and any other value uses default; all of them perform the
     * same step.
     */
    public final int variant;
    public final AmsComposeView composeView;
    public final RelativeLayout container;

    public HeightSyncRunnable(AmsComposeView amsComposeView, RelativeLayout relativeLayout, int variant) {
        this.variant = variant;
        this.composeView = amsComposeView;
        this.container = relativeLayout;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // getHeight gives the laid-out height, which is 0 before the container has been
                // measured and laid out. This must therefore run after layout, for example when
                // posted, to copy a real value.
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 1:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 2:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 3:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 4:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 5:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            case 6:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
            default:
                this.composeView.setMinimumHeight(this.container.getHeight());
                return;
        }
    }
}
