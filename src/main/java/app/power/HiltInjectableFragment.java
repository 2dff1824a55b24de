package app.power;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel.a_2;

import app.util.b_2;
import app.util.c_2;

/**
 * Wraps the fragment's context through FragmentComponentManager and injects dependencies once per
 * instance.
 */
public abstract class HiltInjectableFragment extends BaseFragment implements b_2 {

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
            componentContext = FragmentComponentManager.createContextWrapper(super.v(), this);
        }
    }

    @Override
    public LayoutInflater C0(Bundle savedInstanceState) {
        // Wraps a fresh context around super.C0's inflater on every call; this wrapper is never
        // stored in componentContext.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.C0(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory w() {
        return a_2.b(this, super.w());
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
            ((BatterySaverFragmentInjector) f())
                    .inject((BatterySaverFragment) z9.d_2.a(this));
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public void p0(Activity activity) {
        super.p0(activity);

        // Passes only when nothing is wrapped yet or the wrapped context belongs to this same
        // activity.
        c_2.d(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);

        // Same order as p0: wrap the context first, then inject.
        initComponentContext();

        inject();
    }

    @Override
    public Context v() {
        // Null only while neither a base context nor a wrapper exists; once wrapped, the wrapper
        // is returned even if super.v() is null.
        if (super.v() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
