package com.intellij.ide.coroutines;

/** The error part of a licensing view: what went wrong, to show to the user. */
public class ErrorUi {
}
