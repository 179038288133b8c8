package com.intellij.ide.license.ui.model;

/** The model of the licence options panel: the values of the licence server's response. */
public interface ResponseField {
}
