package com.jetbrains.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * An unconnected TLS socket that, when connected to a host name, tries each address of the host in
 * turn: a failed attempt closes its socket and takes a fresh one from the factory, since a socket
 * can't be connected twice. Everything else is passed to the socket in use.
 */
class ResolvingSocket extends SSLSocket {
    private SSLSocket current;
    private final ThrowingSupplier<SSLSocket, IOException> factory;
    private final boolean resolveHosts;

    ResolvingSocket(SSLSocket socket, ThrowingSupplier<SSLSocket, IOException> factory, boolean resolveHosts) {
        this.current = socket;
        this.factory = factory;
        this.resolveHosts = resolveHosts;
    }

    /** All addresses of the host when resolveHosts is set, else only its first one. */
    static List<InetAddress> resolve(String host, boolean resolveHosts) throws UnknownHostException {
        return resolveHosts ? Arrays.asList(InetAddress.getAllByName(host)) : List.of(InetAddress.getByName(host));
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        connect(endpoint, 0);
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        if (!(endpoint instanceof InetSocketAddress)) {
            current.connect(endpoint, timeout);
            return;
        }
        InetSocketAddress target = (InetSocketAddress) endpoint;
        List<InetAddress> addresses = new ArrayList<>();
        if (target.isUnresolved() || resolveHosts) {
            addresses.addAll(resolve(target.getHostString(), resolveHosts));
        } else {
            addresses.add(target.getAddress());
        }
        Set<String> tried = new HashSet<>();
        IOException failure = null;
        for (InetAddress address : addresses) {
            if (!tried.add(address.getHostAddress())) {
                continue;
            }
            if (failure != null) {
                current.close();
                current = factory.get();
            }
            try {
                current.connect(new InetSocketAddress(address, target.getPort()), timeout);
                return;
            }
            catch (IOException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new UnknownHostException(target.getHostString());
    }

    @Override public void bind(SocketAddress local) throws IOException { current.bind(local); }
    @Override public InetAddress getInetAddress() { return current.getInetAddress(); }
    @Override public InetAddress getLocalAddress() { return current.getLocalAddress(); }
    @Override public int getPort() { return current.getPort(); }
    @Override public int getLocalPort() { return current.getLocalPort(); }
    @Override public SocketAddress getRemoteSocketAddress() { return current.getRemoteSocketAddress(); }
    @Override public SocketAddress getLocalSocketAddress() { return current.getLocalSocketAddress(); }
    @Override public InputStream getInputStream() throws IOException { return current.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return current.getOutputStream(); }
    @Override public void setTcpNoDelay(boolean on) throws SocketException { current.setTcpNoDelay(on); }
    @Override public boolean getTcpNoDelay() throws SocketException { return current.getTcpNoDelay(); }
    @Override public void setSoTimeout(int timeout) throws SocketException { current.setSoTimeout(timeout); }
    @Override public int getSoTimeout() throws SocketException { return current.getSoTimeout(); }
    @Override public void setKeepAlive(boolean on) throws SocketException { current.setKeepAlive(on); }
    @Override public boolean getKeepAlive() throws SocketException { return current.getKeepAlive(); }
    @Override public void close() throws IOException { current.close(); }
    @Override public void shutdownInput() throws IOException { current.shutdownInput(); }
    @Override public void shutdownOutput() throws IOException { current.shutdownOutput(); }
    @Override public boolean isConnected() { return current.isConnected(); }
    @Override public boolean isBound() { return current.isBound(); }
    @Override public boolean isClosed() { return current.isClosed(); }
    @Override public boolean isInputShutdown() { return current.isInputShutdown(); }
    @Override public boolean isOutputShutdown() { return current.isOutputShutdown(); }
    @Override public String toString() { return current.toString(); }

    @Override public String[] getSupportedCipherSuites() { return current.getSupportedCipherSuites(); }
    @Override public String[] getEnabledCipherSuites() { return current.getEnabledCipherSuites(); }
    @Override public void setEnabledCipherSuites(String[] suites) { current.setEnabledCipherSuites(suites); }
    @Override public String[] getSupportedProtocols() { return current.getSupportedProtocols(); }
    @Override public String[] getEnabledProtocols() { return current.getEnabledProtocols(); }
    @Override public void setEnabledProtocols(String[] protocols) { current.setEnabledProtocols(protocols); }
    @Override public SSLSession getSession() { return current.getSession(); }
    @Override public SSLSession getHandshakeSession() { return current.getHandshakeSession(); }
    @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { current.addHandshakeCompletedListener(l); }
    @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { current.removeHandshakeCompletedListener(l); }
    @Override public void startHandshake() throws IOException { current.startHandshake(); }
    @Override public void setUseClientMode(boolean mode) { current.setUseClientMode(mode); }
    @Override public boolean getUseClientMode() { return current.getUseClientMode(); }
    @Override public void setNeedClientAuth(boolean need) { current.setNeedClientAuth(need); }
    @Override public boolean getNeedClientAuth() { return current.getNeedClientAuth(); }
    @Override public void setWantClientAuth(boolean want) { current.setWantClientAuth(want); }
    @Override public boolean getWantClientAuth() { return current.getWantClientAuth(); }
    @Override public void setEnableSessionCreation(boolean flag) { current.setEnableSessionCreation(flag); }
    @Override public boolean getEnableSessionCreation() { return current.getEnableSessionCreation(); }
    @Override public SSLParameters getSSLParameters() { return current.getSSLParameters(); }
    @Override public void setSSLParameters(SSLParameters params) { current.setSSLParameters(params); }
}
