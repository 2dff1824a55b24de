package paywall;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is re-fetched on each call and cast to ViewModelStoreOwner; any other type
        // throws ClassCastException.
        return ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
    }
}
