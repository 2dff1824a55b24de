package paywall;

import aa.d_2;

public final class ViewModelClassNameProvider implements ba.a_2 {
    public static String getViewModelClassNameResolved() {
        // Returns the fixed name after passing it through d_2.d.
        return d_2.d(PremiumViewModelClassName.getViewModelClassName());
    }
}
