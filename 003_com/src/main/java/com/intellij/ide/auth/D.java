package com.intellij.ide.auth;

/** A licensed product a banner lists: its name ({@link #g}) and its link text ({@link #V}). */
public interface D {
  String g();

  String V();
}
