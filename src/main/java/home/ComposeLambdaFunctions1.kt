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
 * Constant composables (labels, icons) of the checkout forms, held as ComposeLambdaHolder1..3's singletons:
 * holder 1 is the billing form, holders 2 and 3 the shipping form.
 */
object ComposeLambdaFunctions1 {
    @JvmField val holder1Lambda1Body: @Composable () -> Unit = { Text("First name") }
    @JvmField val holder1Lambda2Body: @Composable () -> Unit = { Text("Last name") }
    @JvmField val holder1Lambda3Body: @Composable () -> Unit = { Text("Company") }
    @JvmField val holder1Lambda4Body: @Composable () -> Unit = { Text("Address") }
    @JvmField val holder1Lambda5Body: @Composable () -> Unit = { Text("Apartment, suite (optional)") }
    @JvmField val holder1Lambda6Body: @Composable () -> Unit = { Text("Postcode") }
    @JvmField val holder1Lambda7Body: @Composable () -> Unit = { Text("Phone") }
    @JvmField val holder1Lambda8Body: @Composable () -> Unit = { Text("Email") }
    @JvmField val holder1Lambda9Body: @Composable () -> Unit = { CheckoutTitle("Billing details") }
    @JvmField val holder1Lambda10Body: @Composable () -> Unit = { Text("Options") }
    @JvmField val holder1Lambda11Body: @Composable () -> Unit = { Text("Extras") }
    @JvmField val holder1Lambda12Body: @Composable () -> Unit = { Text("Continue") }
    @JvmField val holder1Lambda14Body: @Composable () -> Unit = { Text("Order total: ") }

    @JvmField val holder2Lambda1Body: @Composable () -> Unit = { Text("Full name") }
    @JvmField val holder2Lambda2Body: @Composable () -> Unit = { Text("Address") }
    @JvmField val holder2Lambda3Body: @Composable () -> Unit = { Text("City") }
    @JvmField val holder3Lambda1Body: @Composable () -> Unit = { Text("Postcode") }
    @JvmField val holder3Lambda2Body: @Composable () -> Unit = { Text("Country") }
}

/** The shipping form's title (ComposeLambdaHolder4.lambda1). */
object ComposeLambdaFunctions3 {
    @JvmField val instance: @Composable () -> Unit = { CheckoutTitle("Shipping details") }
}

/** The shipping form's continue button content (ComposeLambdaHolder4.lambda2). */
object ComposeLambdaFunctions4 {
    @JvmField val instance: @Composable () -> Unit = { Text("Continue to shipping method") }
}

/** A screen title of the checkout screens. */
@Composable
fun CheckoutTitle(text: String) = Text(text, Modifier.padding(vertical = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)

/** A method to choose on the checkout's method screens: the whole row (radio button and [content]) chooses [id]. */
@Composable
fun MethodRow(chosen: MutableState<String>, id: String, content: @Composable () -> Unit) =
    Row(Modifier.clickable { chosen.value = id }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(chosen.value == id, { chosen.value = id })
        content()
    }

/** Composes a composable body written as a Java Function2 (Composer, changed) in its own group. */
@Composable
fun CheckoutSlot(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}
