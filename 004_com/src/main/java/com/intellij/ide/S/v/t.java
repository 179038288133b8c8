package com.intellij.ide.S.v;

import com.intellij.v.v.v;

/** The licensing texts the dialogs show for a product and a licensing model node. */
public interface t {
  String K(long key, v node);

  String S(com.intellij.ide.S.t sessionKey, long key);

  String S(v node, long key, char kind);

  String U(long key, v node);

  String Y(long key, v node);

  String v(com.intellij.ide.S.t sessionKey, long key, char kind);

  String v(long key, v node, char kind);

  String v(long key, v node, char kind, com.intellij.ide.S.t sessionKey);
}
