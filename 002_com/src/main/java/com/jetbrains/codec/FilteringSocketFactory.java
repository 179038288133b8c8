/*
 * SSLSocketFactory that forwards cipher-suite queries and socket creation to a wrapped factory.
 * Fresh, unconnected SSL sockets are wrapped in ResolvingSocket together with a supplier that can
 * create another such socket. createSocket(String, int) first resolves the host through
 * ResolvingSocket.resolve and tries each distinct address through createSocket(InetAddress, int).
 * It falls back to the delegate with the plain host name when no address yields a socket. Every
 * creation path goes through createWrapped, so the wrapping rule lives in one place, and the
 * resolveHosts flag is passed both to resolution and to each ResolvingSocket.
 */
package com.jetbrains.codec;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class FilteringSocketFactory extends SSLSocketFactory {
    /**
     * Factory that receives every socket creation and cipher-suite query.
     */
    private final SSLSocketFactory delegate;
    private final boolean resolveHosts;

    FilteringSocketFactory(SSLSocketFactory delegate, boolean resolveHosts) {
        this.delegate = delegate;
        this.resolveHosts = resolveHosts;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, InputStream consumed, boolean autoClose) throws IOException {
        return this.createWrapped(() -> this.delegate.createSocket(s, consumed, autoClose));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return this.createWrapped(() -> this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.createWrapped(this.delegate::createSocket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // When CryptoException.getStrings() is non-null, the address loop is skipped and the host
        // goes straight to the delegate.
        boolean strings = CryptoException.getStrings() != null;

        try {
            Set<String> seenAddresses = new HashSet();
            Iterator addresses = ResolvingSocket.resolve(host, this.resolveHosts).iterator();

            // Tries the resolved addresses in turn, stopping at the first address seen twice.
            while (!strings && addresses.hasNext()) {
                InetAddress next = (InetAddress) addresses.next();
                if (!seenAddresses.add(next.getHostAddress())) {
                    break;
                }

                try {
                    // Each address goes through createSocket(InetAddress, int), so a success is
                    // also wrapped by createWrapped; an IOException moves on to the next address.
                    return this.createSocket(next, port);
                } catch (IOException e) {
                }
            }
        } catch (Throwable e) {
        }

        // Reached when resolution throws, when no address connects, or when a repeated address
        // ends the loop; the delegate then handles the host name itself.
        return this.createWrapped(() -> this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return this.createWrapped(() -> this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.createWrapped(() -> this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.createWrapped(() -> this.delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Runs the supplier and returns its socket unchanged unless it is an SSLSocket that is not yet
     * connected, bound or closed; only such a fresh SSLSocket is wrapped in ResolvingSocket. For
     * example, a socket from createSocket(host, port) is already connected and comes back as is.
     * An IOException from the supplier propagates to the caller.
     */
    private Socket createWrapped(ThrowingSupplier<? extends Socket, ? extends IOException> supplier) throws IOException {
        boolean strings = CryptoException.getStrings() != null;

        try {
            Socket s = (Socket)supplier.get();
            if (!strings) {
                if (!(s instanceof SSLSocket)) {
                    return s;
                }

                SSLSocket ssl = (SSLSocket)s;
                if (!strings) {
                    if (!ssl.isConnected()) {
                        if (!strings) {
                            if (!ssl.isBound()) {
                                if (!strings) {
                                    if (!ssl.isClosed()) {
                                        // The supplier is handed on so ResolvingSocket can call it
                                        // for another socket; the cast in the lambda throws
                                        // ClassCastException if that call returns a non-SSL
                                        // socket.
                                        return new ResolvingSocket(ssl, () -> {
                                            return (SSLSocket)supplier.get();
                                        }, this.resolveHosts);
                                    }

                                    return s;
                                }

                                return s;
                            }

                            return s;
                        }

                        return s;
                    }

                    return s;
                }

                return s;
            }

            return s;
        } catch (IOException e) {
            throw e;
        }


    }
}
