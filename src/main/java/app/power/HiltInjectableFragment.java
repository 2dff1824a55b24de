package app.power;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import app.util.Checks;

/**
 * Wraps the fragment's context through FragmentComponentManager and injects dependencies once per
 * instance.
 */
public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * volatile so the unlocked null check in getComponentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean injected = false;

    HiltInjectableFragment(int layoutId) {
        super(layoutId);
    }

    private void initComponentContext() {
        // Wrap the base context only once
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps a fresh context around super.onGetLayoutInflater's inflater on every call; this
        // wrapper is never stored in componentContext.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Returns the component manager, creating it lazily under componentLock. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. This should only be called once in {@link #getComponentManager()} */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment's dependencies once. */
    protected void inject() {
        // The flag is set before the cast and call, so an inject that throws is not retried.
        if (!injected) {
            injected = true;
            ((BatterySaverFragmentInjector) generatedComponent())
                    .inject((BatterySaverFragment) app.util.Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes only when nothing is wrapped yet or the wrapped context belongs to this same
        // activity.
        Checks.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same order as onAttach(Activity): wrap the context first, then inject.
        initComponentContext();

        inject();
    }

    @Override
    public Context getContext() {
        // Null only while neither a base context nor a wrapper exists; once wrapped, the wrapper
        // is returned even if super.getContext() is null.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
