package com.jetbrains.thinclient;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

/**
 * Texts of the guest, read from the {@code messages.CodeWithMeGuestBundle} resource bundle; a key
 * with no text is returned as it is. It also keeps the shared marker array that several classes
 * read and set (unset, {@code null}, by default).
 */
public final class CodeWithMeGuestBundle {
  public static final String BUNDLE = "messages.CodeWithMeGuestBundle";

  private static int[] markers;

  private CodeWithMeGuestBundle() {
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    String text;
    try {
      text = ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException e) {
      return key;
    }
    return params.length == 0 ? text : MessageFormat.format(text, params);
  }

  public static int[] getMarkers() {
    return markers;
  }

  public static int[] getMarker() {
    return markers;
  }

  public static int[] getFlags() {
    return markers;
  }

  public static int[] getAuthToNGuest() {
    return markers;
  }

  public static int[] instanceOrNull() {
    return markers;
  }

  public static int[] z() {
    return markers;
  }

  public static void setFlags(int[] value) {
    markers = value;
  }

  public static void setKeys(int[] value) {
    markers = value;
  }

  public static void setShowIncomingConnectionNotification(int[] value) {
    markers = value;
  }
}
