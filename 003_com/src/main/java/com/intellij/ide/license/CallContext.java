package com.intellij.ide.license;

/** Visitor state of one named lookup: the field name looked for, its handler and the value found. */
final class CallContext implements JsonVisitor {
  final String name;
  final CallbackHandler handler;
  String result;

  CallContext(long key, String name, CallbackHandler handler) {
    this.name = name;
    this.handler = handler;
  }
}
