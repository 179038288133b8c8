package com.intellij.ide.session;

/** A licence document as the licence source gives it. */
public class Document {
}
