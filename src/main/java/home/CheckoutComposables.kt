/*
 * Holds the fixed pieces of the checkout forms: label and title composables kept as fields, a bold
 * title, a selectable method row, and a bridge that runs a Java Function2 body as a composable.
 * MethodRow only writes an id into state owned by the caller, so the caller decides what a choice
 * means.
 */
package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Constant composables (labels, titles) of the checkout forms, held as the singletons of
 * BillingDetailsComposableSingletons and ShippingDetailsComposableSingletons.
 */
object CheckoutLabels {
    @JvmField val billingFirstNameLabel: @Composable () -> Unit = { Text("First name") }
    @JvmField val billingLastNameLabel: @Composable () -> Unit = { Text("Last name") }
    @JvmField val billingCompanyLabel: @Composable () -> Unit = { Text("Company") }
    @JvmField val billingAddressLabel: @Composable () -> Unit = { Text("Address") }
    @JvmField val billingApartmentLabel: @Composable () -> Unit = { Text("Apartment, suite (optional)") }
    @JvmField val billingPostcodeLabel: @Composable () -> Unit = { Text("Postcode") }
    @JvmField val billingPhoneLabel: @Composable () -> Unit = { Text("Phone") }
    @JvmField val billingEmailLabel: @Composable () -> Unit = { Text("Email") }
    /**
     * The titles go through CheckoutTitle, so both share its size, weight and padding.
     */
    @JvmField val billingTitle: @Composable () -> Unit = { CheckoutTitle("Billing details") }
    @JvmField val billingOptionsLabel: @Composable () -> Unit = { Text("Options") }
    @JvmField val billingExtrasLabel: @Composable () -> Unit = { Text("Extras") }
    @JvmField val billingContinueButtonText: @Composable () -> Unit = { Text("Continue") }
    @JvmField val billingOrderTotalLabel: @Composable () -> Unit = { Text("Order total: ") }

    @JvmField val shippingNameLabel: @Composable () -> Unit = { Text("Full name") }
    @JvmField val shippingAddressLabel: @Composable () -> Unit = { Text("Address") }
    @JvmField val shippingCityLabel: @Composable () -> Unit = { Text("City") }
    @JvmField val shippingPostcodeLabel: @Composable () -> Unit = { Text("Postcode") }
    @JvmField val shippingCountryLabel: @Composable () -> Unit = { Text("Country") }
    @JvmField val shippingTitle: @Composable () -> Unit = { CheckoutTitle("Shipping details") }
    @JvmField val shippingContinueButtonText: @Composable () -> Unit = { Text("Continue to shipping method") }
}

/** A screen title of the checkout screens. */
@Composable
fun CheckoutTitle(text: String) = Text(text, Modifier.padding(vertical = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)

/** A method to choose on the checkout's method screens: the whole row (radio button and [content]) chooses [id]. */
@Composable
fun MethodRow(chosen: MutableState<String>, id: String, content: @Composable () -> Unit) =
    Row(Modifier.clickable { chosen.value = id }, verticalAlignment = Alignment.CenterVertically) {
        // The radio button sets the same id as the row's click, so tapping either one selects it.
        // Rows that share one state act as a single group.
        RadioButton(chosen.value == id, { chosen.value = id })
        content()
    }

/** Composes a composable body written as a Java Function2 (Composer, changed) in its own group. */
@Composable
fun CheckoutSlot(body: Any) {
    // The body gets the current composer and changed flags 0. Since (0 & 3) is 0, not 2, a body
    // like the Java text lambdas never skips on this call. A body that is not a Function2 throws
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}
