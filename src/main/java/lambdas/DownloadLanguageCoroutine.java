/*
 * Runs a language download for MainActivity as a coroutine body. invoke builds a fresh instance
 * through create and runs invokeSuspend, which starts the download and hands all captured state to
 * a DownloadCallback. The body returns Unit without suspending once downloadExplicitly returns.
 */
package lambdas;

import androidx.compose.runtime.MutableState;

import app.fgi.android.ui.activities.MainActivity;

import com.appmysite.baselibrary.utils.AMSLanguageUtils;

import home.DownloadCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadLanguageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final String language;
    public final MainActivity activity;
    public final MutableState downloading;
    public final Function1 onResult;
    public final MutableState progress;
    public final CoroutineScope scope;

    public DownloadLanguageCoroutine(String language, MainActivity activity, MutableState downloading, Function1 onResult, MutableState progress, CoroutineScope scope, Continuation continuation) {
        super(2,continuation);
        this.language = language;
        this.activity = activity;
        this.downloading = downloading;
        this.onResult = onResult;
        this.progress = progress;
        this.scope = scope;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState progress = this.progress;
        CoroutineScope scope = this.scope;
        return new DownloadLanguageCoroutine(this.language, this.activity, this.downloading, this.onResult, progress, scope, continuation);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        // Throws ClassCastException unless the first argument is a CoroutineScope and the second a
        // Continuation; the cast scope reaches only create, where it is not used.
        return ((DownloadLanguageCoroutine)this.create((CoroutineScope)scopeObj, (Continuation)continuationObj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any download starts.
        kotlin.ResultKt.throwOnFailure(result);
        AMSLanguageUtils.INSTANCE.downloadExplicitly(this.language, new DownloadCallback(this.activity, this.downloading, this.language, this.onResult, this.progress, this.scope));
        return kotlin.Unit.INSTANCE;
    }
}
