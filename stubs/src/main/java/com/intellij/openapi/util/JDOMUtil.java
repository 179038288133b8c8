// Stand-in for the host platform's class: reads XML text into a JDOM element. JDOM (org.jdom) is
// reached by reflection, so the stand-ins compile without it; the caller's JDOM type is inferred.
package com.intellij.openapi.util;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;

public final class JDOMUtil {
  private JDOMUtil() {
  }

  @SuppressWarnings("unchecked")
  public static <E> E load(String text) throws Exception {
    Object builder = Class.forName("org.jdom.input.SAXBuilder").getConstructor().newInstance();
    try {
      Object document = builder.getClass().getMethod("build", java.io.Reader.class).invoke(builder, new StringReader(text));
      return (E) document.getClass().getMethod("getRootElement").invoke(document);
    }
    catch (InvocationTargetException e) {
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
  }
}
