/*
 * Coroutine body that starts an image load for a dashboard value. It converts the value's id to a
 * string and passes it to the home fragment's loadImage, along with a callback bound to the target
 * image view and layout. create builds a fresh copy holding the same captured fields and the new
 * continuation, and invoke makes that copy and runs its body at once. The body never suspends, so
 * it finishes in a single pass.
 */
package home;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.fgi.android.network.models.asyncDashboard.Value;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFragment owner;
    public final Value value;
    public final ImageView imageView;
    public final RelativeLayout layout;

    public ImageLoadCoroutine(HomeFragment homeFragment, Value value, ImageView imageView, RelativeLayout relativeLayout, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.owner = homeFragment;
        this.value = value;
        this.imageView = imageView;
        this.layout = relativeLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeFragment homeFragment = this.owner;
        Value value = this.value;
        ImageView imageView = this.imageView;
        RelativeLayout relativeLayout = this.layout;
        ImageLoadCoroutine coroutine = new ImageLoadCoroutine(homeFragment, value, imageView, relativeLayout, continuation);
        return coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each start gets a new instance, so every launch has its own continuation.
        ImageLoadCoroutine coroutine = (ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is not used; the body always ends with Unit, and Unit is
        // returned here.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failed Result, this rethrows the failure, so the load never starts.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.owner;
        // The id is passed in its string form, so an id of 42 is sent as "42".
        String valueOf = String.valueOf(this.value.getId());
        // Builds the completion callback with variant 1, targeting this coroutine's image view and
        // layout.
        ImageLoadCallback listener = new ImageLoadCallback(this.imageView, this.layout, 1);
        homeFragment.loadImage(valueOf, listener);
        return kotlin.Unit.INSTANCE;
    }
}
