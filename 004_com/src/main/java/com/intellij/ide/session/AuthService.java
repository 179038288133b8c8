package com.intellij.ide.session;

/** The licensing service of the client: it holds the licence state and the source of licences. */
public class AuthService {
}
