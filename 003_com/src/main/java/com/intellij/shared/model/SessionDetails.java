package com.intellij.shared.model;

/** What is known about a remote session, listed next to its key. */
public interface SessionDetails {
}
