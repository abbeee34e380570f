/*
 * Performs one of several deferred product-details UI actions, chosen by action. It can return the
 * pager to its first page with animation, set the page's loading state to true, or smoothly scroll
 * so the reviews block sits in the middle of the scroll view. Action 0 and any value outside 0 to
 * 2 both reset the pager.
 */
package home;

import app.fgi.android.databinding.FragmentProductDetailsBinding;

public final class ScrollRunnable implements Runnable {

    /**
     * 0 resets the pager, 1 turns loading on, 2 centres the reviews, and any other value resets
     * the pager.
     */
    public final int action;
    public final ProductDetailsFragment host;

    public ScrollRunnable(ProductDetailsFragment productDetailsFragment, int action) {
        this.action = action;
        this.host = productDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ProductDetailsFragment fragment = this.host;
                ((FragmentProductDetailsBinding) fragment.getBinding()).viewPager.setCurrentItem(0, true);
                return;
            case 1:
                ProductDetailsFragment fragment2 = this.host;
                // Stores Boolean.TRUE in the page state's loading holder.
                fragment2.getPageState().loading.setValue(Boolean.TRUE);
                return;
            case 2:
                ProductDetailsFragment fragment3 = this.host;
                // Positions are read at run time and are 0 before layout, so this should run after
                // the views are laid out.
                int top = ((FragmentProductDetailsBinding) fragment3.getBinding()).llReviews.getTop();
                int height = ((FragmentProductDetailsBinding) fragment3.getBinding()).llReviews.getHeight();
                int height2 = ((FragmentProductDetailsBinding) fragment3.getBinding()).nestedScrollView.getHeight();
                // Worked example: a top of 1200, height of 400 and scroll view height of 1000 give
                // (1200 - 500) + 200 = 900, which puts the block's centre at the view's centre.
                int i13 = height2 / 2;
                // Scroll so that the reviews section is centred in the visible area
                int i14 = (top - i13) + (height / 2);
                // A block near the top gives a negative target; for example, top 100, height 200
                // and view height 1000 give (100 - 500) + 100 = -300, which is clamped to 0.
                if (i14 < 0) {
                    i14 = 0;
                }
                ((FragmentProductDetailsBinding) fragment3.getBinding()).nestedScrollView.smoothScrollTo(0, i14);
                return;
            default:
                ProductDetailsFragment fragment4 = this.host;
                ((FragmentProductDetailsBinding) fragment4.getBinding()).viewPager.setCurrentItem(0, true);
                return;
        }
    }
}
