package com.intellij.ide.S;

/** What a licensing dialog shows: its texts and choices. */
public class s {
}
