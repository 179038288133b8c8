// Stand-in for the host platform's class: a container that creates its registered services on first request.
package com.intellij.serviceContainer;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.util.messages.MessageBus;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ComponentManagerImpl implements ComponentManager {
  private final Map<String, String> implementations = new ConcurrentHashMap<>();
  private final Map<String, Object> services = new ConcurrentHashMap<>();
  private final MessageBus messageBus = new MessageBus();
  private final CoroutineScope coroutineScope =
    CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
  private volatile boolean disposed;

  /** Registers a service: {@code serviceInterface} is what callers ask for, {@code implementation} what is created. */
  public void registerService(String serviceInterface, String implementation) {
    implementations.put(serviceInterface, implementation);
  }

  @Override
  public <T> T getService(Class<T> serviceClass) {
    String key = serviceClass.getName();
    Object service = services.get(key);
    if (service == null) {
      String implementation = implementations.get(key);
      if (implementation == null) return null;
      synchronized (this) {
        service = services.get(key);
        if (service == null) {
          try {
            service = instantiate(Class.forName(implementation, true, serviceClass.getClassLoader()));
          }
          catch (ClassNotFoundException e) {
            throw new IllegalStateException("service class not found: " + implementation, e);
          }
          services.put(key, service);
        }
      }
    }
    return serviceClass.cast(service);
  }

  /** Creates an instance of a registered class: a Kotlin object's INSTANCE, or the constructor taking the most of (this container, its coroutine scope). */
  public Object instantiate(Class<?> type) {
    try {
      Field instance = type.getDeclaredField("INSTANCE");
      if (instance.getType() == type && java.lang.reflect.Modifier.isStatic(instance.getModifiers())) return instance.get(null);
    }
    catch (NoSuchFieldException | IllegalAccessException ignored) {
    }
    Constructor<?> best = null;
    Object[] bestArgs = null;
    for (Constructor<?> constructor : type.getDeclaredConstructors()) {
      Class<?>[] params = constructor.getParameterTypes();
      Object[] args = new Object[params.length];
      boolean fits = true;
      for (int i = 0; i < params.length && fits; i++) {
        if (params[i].isInstance(this)) args[i] = this;
        else if (params[i] == CoroutineScope.class) args[i] = coroutineScope;
        else fits = false;
      }
      if (fits && (best == null || params.length > bestArgs.length)) {
        best = constructor;
        bestArgs = args;
      }
    }
    if (best == null) throw new IllegalStateException("no usable constructor in " + type.getName());
    try {
      best.setAccessible(true);
      return best.newInstance(bestArgs);
    }
    catch (InvocationTargetException e) {
      throw new IllegalStateException("cannot create " + type.getName(), e.getCause());
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + type.getName(), e);
    }
  }

  @Override
  public MessageBus getMessageBus() {
    return messageBus;
  }

  public CoroutineScope getCoroutineScope() {
    return coroutineScope;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    if (disposed) return;
    disposed = true;
    for (Object service : services.values()) {
      if (service instanceof com.intellij.openapi.Disposable) Disposer.dispose((com.intellij.openapi.Disposable)service);
    }
    CoroutineScopeKt.cancel(coroutineScope, null);
  }
}
