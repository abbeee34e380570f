/*
 * Deferred action whose behaviour depends on kind. Kinds 0 and 1 copy a string into one state, set
 * a boolean state to false and set a third state to the empty string. Any other kind, which the
 * Handler constructor sets to 2, cancels a pending font-load timeout task, logs the end of font
 * loading and passes the default data to the app initializer. The fields are typed Object because
 * the two constructors put different types into them.
 */
package home;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import app.fgi.android.network.models.defaultData.DefaultData;

import com.appmysite.baselibrary.utils.CommonUtils;

import kotlin.jvm.functions.Function0;

public final class DynamicFontInitAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object flag;
    public final Object next;

    /**
     * With this constructor, kind should be 0 or 1: the default branch casts the fields to
     * Handler, task and initializer types.
     */
    public DynamicFontInitAction(MutableState target, String value, MutableState flag, MutableState next, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
        this.next = next;
    }

    /**
     * Kind is fixed at 2 here so invoke takes the font-loading branch.
     */
    public DynamicFontInitAction(Handler handler, FontLoadTimeoutTask fontLoadTimeoutTask, AppInitializer appInitializer, DefaultData defaultData) {
        this.kind = 2;
        this.target = handler;
        this.flag = fontLoadTimeoutTask;
        this.next = appInitializer;
        this.value = defaultData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue((String) this.value);
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                ((MutableState) this.next).setValue("");
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue((String) this.value);
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                ((MutableState) this.next).setValue("");
                return kotlin.Unit.INSTANCE;
            default:
                Handler handler = (Handler) this.target;
                // Removing the timeout task first stops it from running after loading has already
                // completed.
                handler.removeCallbacks((FontLoadTimeoutTask) this.flag);
                CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u2705 Font loading completed - proceeding with app initialization");
                ((AppInitializer) this.next).proceed((DefaultData) this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
