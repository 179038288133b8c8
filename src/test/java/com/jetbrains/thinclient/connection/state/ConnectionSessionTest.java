package com.jetbrains.thinclient.connection.state;

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind;
import org.junit.jupiter.api.Test;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

class ConnectionSessionTest {
  @Test
  void terminationIsFinalUntilTheNextLinkAndClosesTheTransportNowOrWhenAttachedLater() {
    ConnectionSession session = new ConnectionSession();
    AtomicInteger closed = new AtomicInteger();
    Closeable transport = closed::incrementAndGet;

    session.updateState(ConnectionStateKind.Connecting.INSTANCE);
    session.attach(transport);
    ConnectionStateKind.Terminated terminated = new ConnectionStateKind.Terminated(5, "two clients");
    session.updateState(terminated);
    assertEquals(1, closed.get());

    session.updateState(ConnectionStateKind.Connected.INSTANCE);
    assertEquals(terminated, session.model().state().flow().getValue());

    session.attach(transport);
    assertEquals(2, closed.get());

    // a new link starts a new connection
    session.updateUri(java.net.URI.create("tcp://" + System.getProperty("thinclient.test.host", "127.0.0.1") + ":1#jt=next"));
    session.updateState(ConnectionStateKind.Connected.INSTANCE);
    assertEquals(ConnectionStateKind.Connected.INSTANCE, session.model().state().flow().getValue());
  }
}
