package com.intellij.ide.remote.proxy;

import com.intellij.ide.codewithme.SessionComponent;

/**
 * A session component that opens a view of the session for a connection.
 */
public interface RemoteSessionFactory extends SessionComponent {
}
