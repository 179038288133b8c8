// Stand-in for the host platform's interface: the signed-in account of the vendor's web service.
package com.intellij.ui;

public interface JBAccountInfoService {
  /** The signed-in user's data. */
  final class JBAData {
    public final String id;
    public final String loginName;
    public final String email;

    public JBAData(String id, String loginName, String email) {
      this.id = id;
      this.loginName = loginName;
      this.email = email;
    }
  }

  /** The signed-in user's data, or null when no one is signed in. */
  JBAData getUserData();

  /** The id token of the signed-in user, or null. */
  String getIdToken();

  java.util.concurrent.Future<String> getAccessToken();

  void invokeJBALogin(java.util.function.Consumer<? super String> idTokenConsumer, Runnable callback);
}
