/*
 * Base fragment that ties a fragment to a Hilt component. A FragmentComponentManager is created
 * lazily. The fragment's context is wrapped once in a component context wrapper, and on attach the
 * concrete fragment is injected a single time through the generated component. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that lookups and inflated views see the
 * component. The default ViewModel factory is routed through HiltViewModelFactories. inject
 * requires the component to implement PremiumFragmentInjector and this object to be a
 * PremiumFragment.
 */
package paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import app.util.Checks;
import app.util.Casts;
import app.viewmodel.HiltViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The lock for the double-checked creation of componentManager; the volatile field makes the
     * created manager visible to other threads.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Created from super.getContext() on the first attach and kept afterwards, including while the
     * fragment is detached.
     */
    private ContextWrapper componentContext;
    /**
     * Keeps inject to one run, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching; a fragment
        // reattached to a different activity fails this check.
        Checks.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to PremiumFragmentInjector; a component without that interface
            // throws ClassCastException here, after injected is already true.
            PremiumFragmentInjector injector = (PremiumFragmentInjector) generatedComponent();
            injector.injectPremiumFragment((PremiumFragment) Casts.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both contexts are null, so null is returned. Once a wrapper
        // exists it is returned even if the base context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Gets the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the unsynchronized read skips the lock once the manager is set, and the
        // second read stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
