/*
 * Rebuilds the right-hand buttons of the cart screen's title bar from two flags: a wish button
 * when the global wishlist flag is on, and a profile icon unless hideProfileIcon is set. The
 * Boolean passed to invoke is cast but has no effect on which buttons are set.
 */
package home;

import app.fgi.android.databinding.FragmentCartBinding;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import utils.NetworkUtils;

public final class CartRightButtonAction implements Function1 {

    public final CartFragment cartFragment;
    public final boolean hideProfileIcon;

    public CartRightButtonAction(CartFragment cartFragment, boolean hideProfileIcon) {
        this.cartFragment = cartFragment;
        this.hideProfileIcon = hideProfileIcon;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        CartFragment fragment = cartFragment;
        AMSTitleBar titleBar = ((FragmentCartBinding) fragment.getBinding()).amsTitleBar;
        // The order is fixed, wish first and then profile; when both flags are off, an empty list
        // is passed.
        ArrayList rightButtonsList = new ArrayList();
        // A static flag read at call time, so a later change applies on the next invocation.
        if (NetworkUtils.isWishlistEnabled) {
            rightButtonsList.add(AMSTitleBar.RightButtonType.WISH);
        }
        if (!hideProfileIcon) {
            rightButtonsList.add(AMSTitleBar.RightButtonType.PROFILE_ICON);
        }
        titleBar.setRightButton(rightButtonsList);
        return kotlin.Unit.INSTANCE;
    }
}
