package com.jetbrains.ls.responses;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.function.BiFunction;

/**
 * Renders the readable bean properties of a licence-server message as "Name{a=1, b=x}", each value
 * through the message's own getPropertyValueString, so a message can hide or shorten a value.
 */
public final class PropertyText {
  private PropertyText() {
  }

  public static String describe(Object bean, BiFunction<String, Object, String> valueText) {
    StringBuilder sb = new StringBuilder(bean.getClass().getSimpleName()).append('{');
    try {
      BeanInfo info = Introspector.getBeanInfo(bean.getClass(), Object.class);
      boolean first = true;
      for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
        Method getter = descriptor.getReadMethod();
        if (getter == null || getter.getParameterCount() != 0) continue;
        Object value;
        try {
          value = getter.invoke(bean);
        }
        catch (ReflectiveOperationException e) {
          continue;
        }
        if (!first) sb.append(", ");
        first = false;
        sb.append(descriptor.getName()).append('=').append(valueText.apply(descriptor.getName(), value));
      }
    }
    catch (IntrospectionException e) {
      sb.append(e.getMessage());
    }
    return sb.append('}').toString();
  }

  /** Plain text of one value: "" for null, else String.valueOf. */
  public static String valueText(Object value) {
    return value == null ? "" : String.valueOf(value);
  }
}
