package com.intellij.ide.plugins.startup;

/**
 * The one licensing registry of the running plug-in: installed once, then reachable from
 * everywhere through current()/getInstance().
 */
public abstract class ActivityRegistry {
    private static volatile ActivityRegistry instance;
    private static int[] registered;

    /** Set by a subclass once its constructor has finished. */
    protected boolean initialized;

    /** Addresses of the licence store; set by the subclass that knows them. */
    protected com.product.ide.core.ExpirableMarker expirable;

    private final ProductDescriptors descriptors = new ProductDescriptors();

    public ProductDescriptors getDescriptors() {
        return descriptors;
    }

    /** The store addresses for the trial dialog (no account page is known here). */
    public StoreUrls getUrls() {
        return new StoreUrls(expirable, "");
    }

    /** The running product's build. */
    public ProductBuild getBuild() {
        return ProductBuild.parse(com.intellij.openapi.application.impl.ApplicationInfoImpl.getShadowInstance().getBuild()
                                      .asStringWithoutProductCodeAndSnapshot());
    }

    public com.product.ide.core.ExpirableMarker getExpirable() {
        return expirable;
    }

    public static ActivityRegistry current() {
        return instance;
    }

    public static ActivityRegistry getCurrent() {
        return instance;
    }

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /** Makes the registry the current one, unless one is installed already; returns the current one. */
    public static synchronized ActivityRegistry install(ActivityRegistry registry) {
        if (instance == null) {
            instance = registry;
        }
        return instance;
    }

    /** Licence results of the products the registry covers. */
    public abstract Iterable<CacheResult> listRoots();

    public abstract boolean hasServices();

    public abstract void authenticate(String deviceId, String accessToken, com.app.client.core.RequestCallback callback);

    public abstract void execute(Command command);

    public abstract ErrorReporter createSession();

    public abstract CacheResult findRoot();

    public abstract String getLabel();

    public abstract ClientContext getRootNode();

    public abstract boolean isEnabled();

    public abstract kotlinx.coroutines.Deferred<?> collectAsync();

    /** Whether a licensing service is registered with this registry. */
    public boolean isRegistered(long key) {
        return hasServices();
    }

    /** Whether this registry has finished setting up and answers for the licensing. */
    public boolean isActive() {
        return initialized;
    }

    /** Whether the current registry is active (false when none is installed). */
    public static boolean isActive(long key) {
        ActivityRegistry registry = instance;
        return registry != null && registry.isActive();
    }

    /** Keeps a marker array of the obfuscated code's control flow. */
    public static void register(int[] marker) {
        registered = marker;
    }
}
