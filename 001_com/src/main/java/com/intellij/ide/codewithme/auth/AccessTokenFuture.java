package com.intellij.ide.codewithme.auth;

import java.util.concurrent.Future;

/**
 * The pending access token of the signed-in account.
 */
public interface AccessTokenFuture extends Future<String> {
}
