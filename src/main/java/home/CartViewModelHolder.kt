package home

import app.fgi.android.network.models.checkout.CartItem

/** A screen that refreshes its cart items one after another (DelayedCallAction, BooleanCallbackHandler). */
interface CartViewModelHolder {
    /** Clears and (re)starts the cart load. */
    val controller: Controller

    /** Refreshes [items] from [index] on, one item at a time. */
    fun processCartItems(index: Int, items: ArrayList<CartItem>, currency: String, priceKey: String)

    interface Controller {
        fun clear()
        fun start()
    }
}
