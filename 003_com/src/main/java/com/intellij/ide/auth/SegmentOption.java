package com.intellij.ide.auth;

/** One choice of a {@link SegmentedPanel}. */
interface SegmentOption {
}
