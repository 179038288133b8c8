package com.jetbrains.thinclient.connection;

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind;
import com.jetbrains.thinclient.connection.state.ConnectionSession;
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine;
import com.jetbrains.thinclient.link.ConnectionFlowArguments;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import static org.junit.jupiter.api.Assertions.*;

class RequestHandlerTest {
  private static final String HOST = System.getProperty("thinclient.test.host", "127.0.0.1");

  private static ConnectionStateKind connect(String link) throws InterruptedException {
    ConnectionSession session = ConnectionStateMachine.getSession();
    URI uri = URI.create(link);
    session.updateUri(uri);
    ConnectionRequestResult result = RequestHandler.INSTANCE.connect(new ConnectionFlowArguments("tester", uri));
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> result.proceed(continuation));
    ConnectionStateKind state = session.model().state().flow().getValue();
    session.updateState(new ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.getCode(), null));
    return state;
  }

  @Test
  void linkWithTokenConnectsToTheListeningHostAndBadLinksOrClosedPortsTerminate() throws Exception {
    int closedPort;
    try (ServerSocket hostEndpoint = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
      assertEquals(ConnectionStateKind.Connected.INSTANCE, connect("tcp://" + HOST + ":" + hostEndpoint.getLocalPort() + "#jt=token"));

      ConnectionStateKind noToken = connect("tcp://" + HOST + ":" + hostEndpoint.getLocalPort());
      assertEquals(ConnectionErrorCode.INVALID_LINK.getCode(), ((ConnectionStateKind.Terminated)noToken).getExitCode());
      closedPort = hostEndpoint.getLocalPort();
    }
    ConnectionStateKind refused = connect("tcp://" + HOST + ":" + closedPort + "#jt=token");
    assertEquals(ConnectionErrorCode.HOST_UNREACHABLE.getCode(), ((ConnectionStateKind.Terminated)refused).getExitCode());
    assertTrue(((ConnectionStateKind.Terminated)refused).getMessage().startsWith("Cannot reach the host at " + HOST + ":" + closedPort));
  }
}
