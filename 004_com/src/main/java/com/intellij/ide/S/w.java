package com.intellij.ide.S;

import com.intellij.ide.S.v.k;

import java.util.List;

/** What the licensing dialogs tell the user: messages, errors, choices and texts. */
public interface w {
  /** Tells that the licence could not be checked (the void overload, renamed so it differs from {@link #v(long, t)}). */
  void v_3(long key, t context);

  void v(t context, long key, com.intellij.ide.S.x.V exception);

  List v(long key, t context, com.intellij.v.v.v state, char keyPart);

  s v(long key, char keyPart, t context, boolean useProductName, boolean alternate);

  boolean v(long key, t context, boolean useProductName, boolean alternate);

  void v(t context, boolean useProductName, boolean alternate, long key);

  String K(t context, long key, boolean useProductName);

  String U(long key, t context, boolean useProductName);

  String S(t context, boolean useProductName, long key);

  String v(t context, boolean useProductName, long key);

  k v(long key, char keyPart);

  String Y(long key, char keyPart, t context);

  String v(long key, t context);

  String U(t context, long key);

  String v(t context, String text, long key);

  String v(long key, String text);
}
