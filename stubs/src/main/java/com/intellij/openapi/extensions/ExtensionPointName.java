// Stand-in for the host platform's class: names an extension point; its extensions are those the launcher read from the descriptor.
package com.intellij.openapi.extensions;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationImpl;
import com.intellij.openapi.diagnostic.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ExtensionPointName<T> {
  private final String name;

  public ExtensionPointName(String name) {
    this.name = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  public String getName() {
    return name;
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>();
    if (ApplicationManager.getApplication() instanceof ApplicationImpl app) {
      for (Object extension : app.getExtensions(name)) result.add((T)extension);
    }
    return result;
  }

  /** The extensions registered at this point, as {@link #getExtensionList()}. */
  public List<T> getExtensions() {
    return getExtensionList();
  }

  /** Calls {@code consumer} on each extension; a failing extension is logged and the rest still run. */
  public void forEachExtensionSafe(Consumer<? super T> consumer) {
    for (T extension : getExtensionList()) {
      try {
        consumer.accept(extension);
      }
      catch (RuntimeException e) {
        Logger.getInstance(ExtensionPointName.class).error("extension " + extension.getClass().getName() + " of " + name + " failed", e);
      }
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
