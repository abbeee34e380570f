/*
 * Holds the shipping form's labels, title and continue button text as shared composable values.
 * Each one wraps a lambda from CheckoutLabels, so callers reference these fields instead of
 * building new content objects on every composition.
 */
package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The shipping details form's shared composable singletons, each built once on class load with
 * tracking off and its own key.
 */
public abstract class ShippingDetailsComposableSingletons {

    /**
     * Each key must stay distinct among these fields, since it identifies that content's group in
     * composition.
     */
    public static final ComposableLambda nameLabel = ComposableLambdaKt.composableLambdaInstance(-238492416, false, CheckoutLabels.shippingNameLabel);

    public static final ComposableLambda addressLabel = ComposableLambdaKt.composableLambdaInstance(327647799, false, CheckoutLabels.shippingAddressLabel);
    public static final ComposableLambda cityLabel = ComposableLambdaKt.composableLambdaInstance(591344824, false, CheckoutLabels.shippingCityLabel);

    public static final ComposableLambda postcodeLabel = ComposableLambdaKt.composableLambdaInstance(-2136855438, false, CheckoutLabels.shippingPostcodeLabel);

    public static final ComposableLambda countryLabel = ComposableLambdaKt.composableLambdaInstance(-1434920845, false, CheckoutLabels.shippingCountryLabel);

    public static final ComposableLambda title = ComposableLambdaKt.composableLambdaInstance(340952329, false, CheckoutLabels.shippingTitle);

    public static final ComposableLambda continueButtonText = ComposableLambdaKt.composableLambdaInstance(-1306509233, false, CheckoutLabels.shippingContinueButtonText);
}
