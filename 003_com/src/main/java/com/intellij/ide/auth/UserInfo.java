package com.intellij.ide.auth;

/** The state of the user's account as the cloud settings service knows it. */
public interface UserInfo {
}
