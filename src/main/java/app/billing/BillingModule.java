package app.billing;

/**
 * The module instance for the post-back bindings. DaggerAppComponent creates one and hands it to
 * the factories that take a module, as Dagger-generated factories do; they build without reading
 * it.
 */
public final class BillingModule {
}
