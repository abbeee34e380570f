package app.fgi.android.network.models.checkout

import app.fgi.android.network.models.checkoutFields.MultipleOptionData

/** The user's cart: its items, the currency and which price of each item applies ([price_key]). */
data class CartData(
    val items: ArrayList<CartItem> = ArrayList(),
    val currency: String = "",
    val price_key: String = "price",
)

/** One cart line; [price] is the unit price in the cart's currency. */
data class CartItem(
    val id: String = "",
    val name: String = "",
    val quantity: Int = 0,
    val price: String = "",
    val in_stock: Boolean = true,
)

/**
 * The billing form: saved [fields] (first_name, last_name, company, address_1, address_2, city, state, postcode,
 * country, phone, email, choice, extras), the choices of its dropdowns and option lists, the saved addresses
 * (each a map of the same field keys) and the order total.
 */
data class BillingData(
    val fields: HashMap<String, String> = HashMap(),
    val countries: ArrayList<String> = ArrayList(),
    val states: HashMap<String, ArrayList<String>> = HashMap(),
    val addresses: ArrayList<HashMap<String, String>> = ArrayList(),
    val choices: ArrayList<MultipleOptionData> = ArrayList(),
    val extras: ArrayList<MultipleOptionData> = ArrayList(),
    val total: String = "",
)

/** The shipping form: saved [fields] (name, address, city, postcode, country) and the countries shipped to. */
data class ShippingData(
    val fields: HashMap<String, String> = HashMap(),
    val countries: ArrayList<String> = ArrayList(),
)

data class ShippingMethod(val id: String = "", val title: String = "", val cost: String = "")

data class PaymentMethod(val id: String = "", val title: String = "", val description: String = "")

/** An order; [status] is "pending" until paid, then "processing". */
data class Order(
    val id: String = "",
    val status: String = "",
    val total: String = "",
    val currency: String = "",
    val date: String = "",
)

data class Profile(
    val first_name: String = "",
    val last_name: String = "",
    val email: String = "",
    val phone: String = "",
)
