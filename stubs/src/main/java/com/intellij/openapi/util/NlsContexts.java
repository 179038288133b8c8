// Stand-in for the host platform's class: marker annotations for localized texts.
package com.intellij.openapi.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NlsContexts {
  private NlsContexts() {
  }

  @Retention(RetentionPolicy.CLASS)
  @java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.METHOD,
    java.lang.annotation.ElementType.PARAMETER, java.lang.annotation.ElementType.LOCAL_VARIABLE, java.lang.annotation.ElementType.TYPE_USE})
  public @interface ConfigurableName {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface DetailedDescription {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface DialogTitle {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface Label {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface LinkLabel {
  }

  @Retention(RetentionPolicy.CLASS)
  @java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.METHOD,
    java.lang.annotation.ElementType.PARAMETER, java.lang.annotation.ElementType.LOCAL_VARIABLE, java.lang.annotation.ElementType.TYPE_USE})
  public @interface NotificationContent {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface NotificationTitle {
  }
}
