package com.intellij.ide.client.session;

/** The key of the item selected in a licensing view. */
public class Key2 {
}
