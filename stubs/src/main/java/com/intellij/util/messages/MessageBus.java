// Stand-in for the host platform's class: delivers a topic's calls to every subscribed listener.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<>();

  public MessageBusConnection connect() {
    return new MessageBusConnection(this);
  }

  /** The connection is disconnected when {@code parent} is disposed by its owner. */
  public MessageBusConnection connect(Disposable parent) {
    MessageBusConnection connection = new MessageBusConnection(this);
    Disposer.register(parent, connection);
    return connection;
  }

  public SimpleMessageBusConnection simpleConnect() {
    return new MessageBusConnection(this);
  }

  /** Subscribes a listener found by its listener interface (how the launcher joins descriptor listeners). */
  public void subscribe(Class<?> listenerClass, Object handler) {
    add(listenerClass, handler);
  }

  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> type = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        switch (method.getName()) {
          case "equals": return proxy == args[0];
          case "hashCode": return System.identityHashCode(proxy);
          default: return "publisher of " + topic;
        }
      }
      for (Object handler : listeners.getOrDefault(type, List.of())) {
        try {
          method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      return null;
    });
  }

  void add(Class<?> listenerClass, Object handler) {
    listeners.computeIfAbsent(listenerClass, k -> new CopyOnWriteArrayList<>()).add(handler);
  }

  void remove(Class<?> listenerClass, Object handler) {
    List<Object> list = listeners.get(listenerClass);
    if (list != null) list.remove(handler);
  }
}
