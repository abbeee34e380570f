package home;

import android.widget.RelativeLayout;

import com.appmysite.baselibrary.composeview.AmsComposeView;

/**
 * Copies the container's height to the compose view as its minimum height. Every variant does
 * exactly the same thing, so behaviour never depends on the value passed in.
 */
public final class HeightSyncRunnable implements Runnable {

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
                // The height is read when the runnable runs, not when it is built. Run after
                // layout, it picks up the measured size. Run before layout, it reads 0 and sets no
                // real minimum.
                int height = this.container.getHeight();
                AmsComposeView amsComposeView = this.composeView;
                amsComposeView.setMinimumHeight(height);
                return;
            case 1:
                int height2 = this.container.getHeight();
                AmsComposeView amsComposeView1 = this.composeView;
                amsComposeView1.setMinimumHeight(height2);
                return;
            case 2:
                int height3 = this.container.getHeight();
                AmsComposeView amsComposeView2 = this.composeView;
                amsComposeView2.setMinimumHeight(height3);
                return;
            case 3:
                int height4 = this.container.getHeight();
                AmsComposeView amsComposeView3 = this.composeView;
                amsComposeView3.setMinimumHeight(height4);
                return;
            case 4:
                int height5 = this.container.getHeight();
                AmsComposeView amsComposeView4 = this.composeView;
                amsComposeView4.setMinimumHeight(height5);
                return;
            case 5:
                int height6 = this.container.getHeight();
                AmsComposeView amsComposeView5 = this.composeView;
                amsComposeView5.setMinimumHeight(height6);
                return;
            case 6:
                int height7 = this.container.getHeight();
                AmsComposeView amsComposeView6 = this.composeView;
                amsComposeView6.setMinimumHeight(height7);
                return;
            default:
                int height8 = this.container.getHeight();
                AmsComposeView amsComposeView7 = this.composeView;
                amsComposeView7.setMinimumHeight(height8);
                return;
        }
    }
}
