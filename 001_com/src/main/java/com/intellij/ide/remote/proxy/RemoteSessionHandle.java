package com.intellij.ide.remote.proxy;

import com.intellij.ide.codewithme.SessionComponent;

/**
 * A session component that can be connected to directly.
 */
public interface RemoteSessionHandle extends SessionComponent {
}
