package paywall;

import dagger.internal.Preconditions;

public final class ViewModelClassNameProvider {
    public static String getViewModelClassNameResolved() {
        // Returns the fixed name after passing it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(PremiumViewModelClassName.getViewModelClassName());
    }
}
