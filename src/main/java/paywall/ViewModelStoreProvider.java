package paywall;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import oa.k_2;

public final class ViewModelStoreProvider extends oa.l_2<m0_2> implements na.a_2<m0_2> {
    final na.a_2 ownerProvider;

    public ViewModelStoreProvider(na.a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public m0_2 c() {
        // The owner is re-fetched on each call and cast to n0_2; any other type throws
        // ClassCastException.
        m0_2 store = ((n0_2) ownerProvider.c()).n();
        k_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
