/*
 * Kotlin function object that maps a BatteryAction to its localized label string;
 * BatteryMode.describeItems passes it to joinToString as the transform.
 */
package app.battery;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemLabelFunction extends Lambda<CharSequence> implements Function1<BatteryAction, CharSequence> {
    final Context context;

    ItemLabelFunction(Context context) {
        // Declares an arity of 1 to match Function1.
        super(1);
        this.context = context;
    }

    @Override
    public final CharSequence invoke(BatteryAction batteryAction) {
        Intrinsics.checkNotNullParameter(batteryAction, "it");
        return context.getString(batteryAction.getLabelRes());
    }
}
