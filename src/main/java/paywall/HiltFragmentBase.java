package paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0_2;

import dagger.hilt.android.internal.managers.g_2;

import app.util.b_2;
import app.util.c_2;
import app.util.d_2;

public abstract class HiltFragmentBase extends Fragment implements b_2 {
    /**
     * componentManager is volatile, so the double-checked creation in getComponentManager
     * publishes a fully built instance.
     */
    private final Object componentLock = new Object();
    private volatile g_2 componentManager;
    private ContextWrapper componentContext;
    /**
     * Guards inject, since both attach overloads call it.
     */
    private boolean injected = false;

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.v(), this);
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public void p0(Activity activity) {
        super.p0(activity);
        // Read before ensureComponentContext, which keeps an existing context. This way the
        // earlier one is compared with the new activity.
        ContextWrapper wrappedContext = componentContext;
        c_2.d(
                wrappedContext == null || g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater C0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C0(savedInstanceState);
        return LayoutInflater.from(g_2.c(inflater, this));
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume this base serves PremiumFragment only; any other subclass fails
            // here with ClassCastException.
            PremiumFragmentInjector injector = (PremiumFragmentInjector) f();
            injector.injectPremiumFragment((PremiumFragment) d_2.a(this));
        }
    }

    @Override
    public Context v() {
        // Returns null only while there is neither a host context nor a wrapped one. Once wrapped,
        // the wrapped context is returned even without a host.
        if (super.v() == null && componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Called at most once per fragment, under componentLock.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Gets the component manager of this fragment, creating it on first use.
     */
    public final g_2 getComponentManager() {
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
    public l0_2.b_2 w() {
        return x9.a_2.b(this, super.w());
    }
}
