package payments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Text of the payment screen's countdown ("m:s"), written by PaymentCountdownTimer. */
object PaymentTimerState {
    @JvmField
    val timerText: MutableState<String> = mutableStateOf("")
}
