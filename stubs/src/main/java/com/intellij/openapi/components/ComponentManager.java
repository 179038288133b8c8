// Stand-in for the host platform's interface: a container of services.
package com.intellij.openapi.components;

import com.intellij.openapi.Disposable;

public interface ComponentManager extends Disposable {
  <T> T getService(Class<T> serviceClass);

  boolean isDisposed();

  com.intellij.util.messages.MessageBus getMessageBus();
}
