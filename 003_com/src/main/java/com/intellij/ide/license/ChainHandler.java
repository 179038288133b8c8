package com.intellij.ide.license;

/** Visitor state that passes each parse event to a chain of handlers, then to the last one. */
final class ChainHandler implements JsonVisitor {
  final CallbackHandler[] handlers;
  final CallbackHandler last;

  ChainHandler(long key, CallbackHandler[] handlers, CallbackHandler last) {
    this.handlers = handlers;
    this.last = last;
  }
}
