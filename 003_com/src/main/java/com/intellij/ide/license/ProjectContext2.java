package com.intellij.ide.license;

/** The project side of a licence holder: what the holder's licence is checked for. */
public interface ProjectContext2 {
}
