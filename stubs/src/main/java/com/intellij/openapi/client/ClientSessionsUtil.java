// Stand-in for the host platform's class: finds the client session of a container; here each container has one local session.
package com.intellij.openapi.client;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.util.messages.MessageBus;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClientSessionsUtil {
  private static final Map<ComponentManager, ClientAppSession> sessions = new WeakHashMap<>();

  private static final Map<com.intellij.openapi.project.Project, ClientProjectSession> projectSessions = new WeakHashMap<>();

  private ClientSessionsUtil() {
  }

  /** The session of the client currently served in [project]; a project nobody set one for has a local session. */
  public static synchronized ClientProjectSession getCurrentSession(com.intellij.openapi.project.Project project) {
    return projectSessions.computeIfAbsent(project, p -> new ClientProjectSession(p, ClientType.LOCAL));
  }

  /** Sets the session of the client currently served in [project] (done by the framework when a client connects). */
  public static synchronized void setCurrentSession(com.intellij.openapi.project.Project project, ClientProjectSession session) {
    projectSessions.put(project, session);
  }

  /** The session of the client currently served by [container]. */
  public static synchronized ClientAppSession getCurrentSession(ComponentManager container) {
    return sessions.computeIfAbsent(container, LocalSession::new);
  }

  private static final class LocalSession implements ClientAppSession {
    private final ComponentManager container;

    LocalSession(ComponentManager container) {
      this.container = container;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
      return container.getService(serviceClass);
    }

    @Override
    public boolean isDisposed() {
      return container.isDisposed();
    }

    @Override
    public MessageBus getMessageBus() {
      return container.getMessageBus();
    }

    @Override
    public void dispose() {
    }
  }
}
