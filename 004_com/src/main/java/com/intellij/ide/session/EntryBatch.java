package com.intellij.ide.session;

/** A batch of licence entries loaded at once. */
public class EntryBatch {
}
