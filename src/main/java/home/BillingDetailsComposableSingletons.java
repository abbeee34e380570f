/*
 * Keeps fourteen ComposableLambda instances for the billing form in static fields, each wrapping a
 * body from CheckoutLabels except the arrow icon. BillingDetailsFragmentCompose reads the fields
 * directly and hands them to CheckoutSlot for its title, field labels, option-row headings, arrow
 * icon, order-total label and button text. The getters are a second way to reach the same objects.
 */
package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Holds the billing details form's composable lambda singletons.
public abstract class BillingDetailsComposableSingletons {

    /**
     * Each singleton is built once when the class loads, with tracking off, so every caller shares
     * the same instance. Each lambda has its own key, and the keys must stay distinct.
     */
    public static final ComposableLambda firstNameLabel = ComposableLambdaKt.composableLambdaInstance(1207710764, false, CheckoutLabels.billingFirstNameLabel);

    /**
     * lastNameLabel, companyLabel, addressLabel and apartmentLabel become the label slots of the
     * last_name, company, address_1 and address_2 Field entries, drawn inside each
     * OutlinedTextField.
     */
    public static final ComposableLambda lastNameLabel = ComposableLambdaKt.composableLambdaInstance(-910974571, false, CheckoutLabels.billingLastNameLabel);
    public static final ComposableLambda companyLabel = ComposableLambdaKt.composableLambdaInstance(1779988852, false, CheckoutLabels.billingCompanyLabel);
    public static final ComposableLambda addressLabel = ComposableLambdaKt.composableLambdaInstance(175984979, false, CheckoutLabels.billingAddressLabel);
    public static final ComposableLambda apartmentLabel = ComposableLambdaKt.composableLambdaInstance(-1428018894, false, CheckoutLabels.billingApartmentLabel);

    /**
     * Label slot of the postcode Field in the fragment's form.
     */
    public static final ComposableLambda postcodeLabel = ComposableLambdaKt.composableLambdaInstance(1891853263, false, CheckoutLabels.billingPostcodeLabel);

    /**
     * Label slot of the phone Field.
     */
    public static final ComposableLambda phoneLabel = ComposableLambdaKt.composableLambdaInstance(339858086, false, CheckoutLabels.billingPhoneLabel);

    /**
     * Label slot of the email Field, the last of the eight form fields.
     */
    public static final ComposableLambda emailLabel = ComposableLambdaKt.composableLambdaInstance(1262944529, false, CheckoutLabels.billingEmailLabel);

    /**
     * Drawn first in the fragment's Form column, above the load status line.
     */
    public static final ComposableLambda title = ComposableLambdaKt.composableLambdaInstance(-341059344, false, CheckoutLabels.billingTitle);

    /**
     * Heading of the options row; clicking that row shows or hides the single-pick choice list.
     */
    public static final ComposableLambda optionsLabel = ComposableLambdaKt.composableLambdaInstance(-1945063217, false, CheckoutLabels.billingOptionsLabel);

    /**
     * Heading of the extras row, whose click shows or hides the multi-pick extras list.
     */
    public static final ComposableLambda extrasLabel = ComposableLambdaKt.composableLambdaInstance(-580029320, false, CheckoutLabels.billingExtrasLabel);

    /**
     * Content of the footer Button whose click runs save.
     */
    public static final ComposableLambda continueButtonText = ComposableLambdaKt.composableLambdaInstance(-1693742705, false, CheckoutLabels.billingContinueButtonText);

    /**
     * Unlike the others, extrasArrowIcon wraps ComposableSingletonArrowIcon.INSTANCE rather than a body
     * from CheckoutLabels.
     */
    public static final ComposableLambda extrasArrowIcon = ComposableLambdaKt.composableLambdaInstance(590952465, false, ComposableSingletonArrowIcon.INSTANCE);

    /**
     * Shown beside the order total amount in the footer row.
     */
    public static final ComposableLambda orderTotalLabel = ComposableLambdaKt.composableLambdaInstance(745900206, false, CheckoutLabels.billingOrderTotalLabel);

    /** The getters return the same public fields. */
    public static ComposableLambda getFirstNameLabel() {
        // Because the fields are static final, a getter and its field always give the same object.
        return firstNameLabel;
    }

    public static ComposableLambda getOptionsLabel() {
        return optionsLabel;
    }

    public static ComposableLambda getExtrasLabel() {
        return extrasLabel;
    }

    public static ComposableLambda getContinueButtonText() {
        return continueButtonText;
    }

    public static ComposableLambda getExtrasArrowIcon() {
        return extrasArrowIcon;
    }

    public static ComposableLambda getOrderTotalLabel() {
        return orderTotalLabel;
    }

    public static ComposableLambda getLastNameLabel() {
        return lastNameLabel;
    }

    public static ComposableLambda getCompanyLabel() {
        return companyLabel;
    }

    public static ComposableLambda getAddressLabel() {
        return addressLabel;
    }

    public static ComposableLambda getApartmentLabel() {
        return apartmentLabel;
    }

    public static ComposableLambda getPostcodeLabel() {
        return postcodeLabel;
    }

    public static ComposableLambda getPhoneLabel() {
        return phoneLabel;
    }

    public static ComposableLambda getEmailLabel() {
        return emailLabel;
    }

    public static ComposableLambda getTitle() {
        return title;
    }
}
