/*
 * The contract the generated component fulfils so that HiltFragmentBase.inject can fill a
 * PremiumFragment's dependencies.
 */
package paywall;

/**
 * Fragment injection interface.
 */
public interface PremiumFragmentInjector {
    void injectPremiumFragment(PremiumFragment paywallFragment);
}
