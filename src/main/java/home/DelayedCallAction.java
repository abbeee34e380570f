/*
 * Deferred step that asks the cart holder to process the cart item after the captured index. The
 * same list, currency and price key are passed through unchanged.
 */
package home;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DelayedCallAction implements Function0 {
    public final CartViewModelHolder owner;
    /**
     * Index of the item just handled; invoke resumes at the next one.
     */
    public final int cartIndex;
    public final ArrayList cartItems;
    public final String currency;
    public final String priceKey;

    public DelayedCallAction(CartViewModelHolder cartViewModelHolder, int cartIndex, ArrayList cartItems, String currency, String priceKey) {
        this.owner = cartViewModelHolder;
        this.cartIndex = cartIndex;
        this.cartItems = cartItems;
        this.currency = currency;
        this.priceKey = priceKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i10 = this.cartIndex;
        CartViewModelHolder cartViewModelHolder = this.owner;
        // Advances by exactly one, so index 2 resumes at 3. No bounds check happens here, so the
        // upper bound must be handled by processCartItems.
        cartViewModelHolder.processCartItems(i10 + 1, this.cartItems, this.currency, this.priceKey);
        return kotlin.Unit.INSTANCE;
    }
}
