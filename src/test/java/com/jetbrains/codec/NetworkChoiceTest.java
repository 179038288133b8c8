package com.jetbrains.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;
import javax.net.ssl.SSLSocketFactory;
import org.junit.jupiter.api.Test;

class NetworkChoiceTest {
  private static final Proxy SOCKS = new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("socks.invalid", 1080));
  private static final Proxy HTTP = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("http.invalid", 3128));
  private static final Map<String, List<Proxy>> BY_HOST = Map.of(
    "mixed.test", List.of(SOCKS, Proxy.NO_PROXY, HTTP),
    "direct.test", List.of(SOCKS, Proxy.NO_PROXY),
    "socks.test", List.of(SOCKS));

  static {
    ProxyProvider.register(new ProxyProvider() {
      @Override
      public ProxySelector getSelector() {
        return new ProxySelector() {
          @Override
          public List<Proxy> select(URI uri) {
            return BY_HOST.getOrDefault(uri.getHost(), List.of());
          }

          @Override
          public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
          }
        };
      }
    });
  }

  @Test
  void httpProxyIsPreferredThenDirectAndOthersAreNotUsed() throws Exception {
    assertEquals(HTTP, ProxyProvider.findProxy(URI.create("https://mixed.test/a")));
    assertEquals(Proxy.NO_PROXY, ProxyProvider.findProxy(new URL("https://direct.test/")));
    assertNull(ProxyProvider.findProxy(URI.create("https://socks.test/")));
  }

  @Test
  void socketFactoryConnectsThroughTheResolvedAddress() throws Exception {
    FilteringSocketFactory factory = new FilteringSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault(), true);
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      try (Socket socket = factory.createSocket(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort())) {
        assertTrue(socket.isConnected());
        assertEquals(server.getLocalPort(), socket.getPort());
      }

      try (Socket unconnected = factory.createSocket()) {
        assertTrue(unconnected instanceof ResolvingSocket);
        unconnected.connect(InetSocketAddress.createUnresolved(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort()), 2000);
        assertTrue(unconnected.isConnected());
      }
    }
  }

  @Test
  void socketFactoryReportsARefusedConnection() throws Exception {
    int freePort;
    try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      freePort = probe.getLocalPort();
    }
    FilteringSocketFactory factory = new FilteringSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault(), true);
    assertThrows(IOException.class, () -> factory.createSocket(InetAddress.getLoopbackAddress().getHostAddress(), freePort));
    Socket unconnected = factory.createSocket();
    assertThrows(IOException.class, () -> unconnected.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), freePort), 2000));
    unconnected.close();
  }
}
