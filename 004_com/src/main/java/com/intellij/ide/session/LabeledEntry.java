package com.intellij.ide.session;

/** A licence entry that carries a label. */
public abstract class LabeledEntry extends RequestBuilder {
}
