package paywall;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends oa.l_2<Fragment> implements na.a_2<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment given to the constructor.
     */
    @Override
    public Fragment c() {
        return fragment;
    }
}
