/*
 * CountDownTimer whose mode picks the duration and the actions. Mode 0 counts five minutes,
 * publishes m:ss to PaymentTimerState.timerText and calls updateTimerState(false) at the end. Mode
 * 1 counts ten seconds without ticking output, then calls handleTimerFinished. Mode 2 counts five
 * seconds, writes a redirect countdown into the fragment's binding and has no finish action.
 */
package home;

import android.os.CountDownTimer;
import android.text.Html;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import payments.PaymentTimerState;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final int mode;
    public final PaymentsFragment owner;

    public PaymentCountdownTimer(PaymentsFragment paymentsFragment, int mode) {
        // Mode 1 gives 10000 ms and mode 2 gives 5000 ms; every other mode gives 300000 ms, which
        // is five minutes. Each tick comes 1000 ms apart.
        super(mode == 1 ? 10000L : mode == 2 ? 5000L : 300000L, 1000L);
        this.mode = mode;
        this.owner = paymentsFragment;
    }

    private final void onTickUpdate(long j) {
    }

    private final void resetTimer() {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Only modes 0 and 1 react to the end of the countdown; other modes finish silently.
        switch (this.mode) {
            case 0:
                this.owner.updateTimerState(false);
                break;
            case 1:
                this.owner.handleTimerFinished();
                break;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.mode) {
            case 0:
                // This gives whole minutes and leftover seconds padded to two digits. For example,
                // 65000 ms shows as "1:05".
                Object[] objArr = {Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))};
                String str = String.format("%d:%02d", Arrays.copyOf(objArr, objArr.length));
                // timerText is shared state outside this class, so any UI reading it sees the new
                // value on each tick.
                PaymentTimerState.timerText.setValue(str);
                break;
            case 1:
                break;
            default:
                // Only the seconds left within the current minute are shown; with 4200 ms left
                // that is 4 minus 0, which gives "Redirecting in 4 seconds".
                Object[] objArr2 = {Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))};
                String str2 = String.format("%d", Arrays.copyOf(objArr2, objArr2.length));
                this.owner.getBinding().tvRedirection.setText(Html.fromHtml("Redirecting in " + str2 + " seconds", Html.FROM_HTML_MODE_LEGACY));
                break;
        }
    }
}
