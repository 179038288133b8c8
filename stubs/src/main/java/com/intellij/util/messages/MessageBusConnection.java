// Stand-in for the host platform's class: a connection whose subscriptions end when it is disposed.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MessageBusConnection implements SimpleMessageBusConnection, Disposable {
  private final MessageBus bus;
  private final List<Object[]> subscriptions = new ArrayList<>();

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  @Override
  public synchronized <L> void subscribe(Topic<L> topic, L handler) {
    subscriptions.add(new Object[]{topic.getListenerClass(), handler});
    bus.add(topic.getListenerClass(), handler);
  }

  @Override
  public synchronized void disconnect() {
    for (Object[] s : subscriptions) bus.remove((Class<?>)s[0], s[1]);
    subscriptions.clear();
  }

  @Override
  public void dispose() {
    disconnect();
  }
}
