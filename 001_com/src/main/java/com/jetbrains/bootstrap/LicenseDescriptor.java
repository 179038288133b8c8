package com.jetbrains.bootstrap;

import java.lang.reflect.Method;

/**
 * A bean property found by {@link PropertyReflector}: its name, type and accessors.
 */
final class LicenseDescriptor {
  final String name;
  final Class<?> type;
  final Method readMethod;
  final Method writeMethod;

  LicenseDescriptor(String name, Class<?> type, Method readMethod, Method writeMethod) {
    this.name = name;
    this.type = type;
    this.readMethod = readMethod;
    this.writeMethod = writeMethod;
  }
}
