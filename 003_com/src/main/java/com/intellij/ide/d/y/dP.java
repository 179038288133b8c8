package com.intellij.ide.d.y;

import com.intellij.ide.coroutines.S;
import com.intellij.ide.remote.model.d;

/** The texts a licence is shown with, read from a licence data source for a place. */
public interface dP {
  String d(S context, long key);

  String Y(long key, d source, short salt);

  String d(d source, long key, short salt);

  String V(long key, d source, short salt);

  String y(long key, d source, short salt);

  String g(d source, long key);

  String d(d source, S context, long key);
}
