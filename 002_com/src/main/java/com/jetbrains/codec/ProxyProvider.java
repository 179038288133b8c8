/*
 * Registry of proxy-selector sources used to pick a proxy for a URL or URI. The static initializer
 * loads implementations through ServiceLoader from the class path and, when this class belongs to
 * a module layer, from that layer too; register adds more at run time. findProxy walks the
 * providers in order. It answers from the first provider with a non-null selector whose list holds
 * an HTTP or DIRECT entry, preferring HTTP.
 */
package com.jetbrains.codec;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProxyProvider {
    /**
     * A copy-on-write list, so register may run while findProxy iterates; neither loading nor
     * register checks for duplicates.
     */
    private static final List<ProxyProvider> providers = new CopyOnWriteArrayList<>();

    static {
        Iterator iterator = ServiceLoader.load(ProxyProvider.class).iterator();

        while(iterator.hasNext()) {
            ProxyProvider provider = (ProxyProvider)iterator.next();
            providers.add(provider);
        }

        ModuleLayer layer = ProxyProvider.class.getModule().getLayer();
        if (layer != null) {
            iterator = ServiceLoader.load(layer, ProxyProvider.class).iterator();

            while(iterator.hasNext()) {
                ProxyProvider provider = (ProxyProvider)iterator.next();
                providers.add(provider);
            }
        }

    }

    public ProxyProvider() {
    }

    public static void register(@NotNull ProxyProvider provider) {
        providers.add(provider);
    }

    @Nullable
    public static Proxy findProxy(URL url) throws IOException {
        // A URL that is not a valid URI surfaces as an IOException wrapping the
        // URISyntaxException.
        try {
            return findProxy(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    @Nullable
    public static Proxy findProxy(URI uri) {
        boolean strings = CryptoException.getStrings() != null;
        Iterator iterator = providers.iterator();

        while (iterator.hasNext()) {
            ProxyProvider provider = (ProxyProvider)iterator.next();
            ProxySelector selector = provider.getSelector();
            // Providers with a null selector are skipped. When CryptoException.getStrings() is
            // non-null, the selector is used without that check and its first entry, or null, is
            // returned.
            if (strings || selector != null) {
                List<Proxy> proxies = selector.select(uri);

                if (strings) {
                    Iterator<Proxy> first = proxies.iterator();
                    return first.hasNext() ? first.next() : null;
                }

                // HTTP proxies are preferred over direct connections.
                for (Proxy proxy : proxies) {
                    if (proxy.type() == Proxy.Type.HTTP) {
                        return proxy;
                    }
                }

                // With no HTTP entry, a DIRECT entry is returned; a list holding only SOCKS
                // proxies falls through to the next provider.
                for (Proxy proxy : proxies) {
                    if (proxy.type() == Proxy.Type.DIRECT) {
                        return proxy;
                    }
                }
            }
        }

        // Null means no provider offered an HTTP or DIRECT choice, which includes the case where
        // no provider is registered.
        return null;
    }

    /**
     * Returning null makes findProxy skip this provider.
     */
    @Nullable
    public abstract ProxySelector getSelector();
}
