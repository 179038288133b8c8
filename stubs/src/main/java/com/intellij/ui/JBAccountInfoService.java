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

    /** The name to show for the user (may be null). */
    public String presentableName;

    public JBAData(String id, String loginName, String email, String presentableName) {
      this(id, loginName, email);
      this.presentableName = presentableName;
    }
  }

  /** Told when the user signs in or out (null data: signed out). */
  interface AuthStateListener {
    com.intellij.util.messages.Topic<AuthStateListener> TOPIC = new com.intellij.util.messages.Topic<>("account auth state", AuthStateListener.class);

    void authStateChanged(JBAData data);
  }

  enum LicenseKind { STANDARD, TRIAL, FREE }

  enum LicensePack { NONE, ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT }

  enum LicenseeType { UNKNOWN, INDIVIDUAL, COMPANY, STUDENT, CLASSROOM }

  /** A licence of the account. */
  final class JbaLicense {
    public final String licenseId;
    public final String ownerId;
    public final LicenseKind kind;
    public final LicenseeType licenseeType;
    public final LicensePack pack;
    public final String licensedTo;
    public final java.time.Instant expiresAt;

    public JbaLicense(String licenseId, String ownerId, LicenseKind kind, LicenseeType licenseeType, LicensePack pack,
                      String licensedTo, java.time.Instant expiresAt) {
      this.licenseId = licenseId;
      this.ownerId = ownerId;
      this.kind = kind;
      this.licenseeType = licenseeType;
      this.pack = pack;
      this.licensedTo = licensedTo;
      this.expiresAt = expiresAt;
    }
  }

  /** The answer to a request for the account's licences. */
  interface LicenseListResult {
    final class LicenseList implements LicenseListResult {
      public final java.util.List<JbaLicense> licenses;

      public LicenseList(java.util.List<JbaLicense> licenses) {
        this.licenses = licenses;
      }
    }
  }

  /** A way to sign in through another provider. */
  final class JbaOAuthProvider {
    public final String id;
    public final String displayName;
    public final String url;
    public final String iconUrl;

    public JbaOAuthProvider(String id, String displayName, String url, String iconUrl) {
      this.id = id;
      this.displayName = displayName;
      this.url = url;
      this.iconUrl = iconUrl;
    }
  }

  /** Where the account service lives and which sign-in providers it offers. */
  final class JbaServiceConfiguration {
    public final String accountUrl;
    public final String apiUrl;
    public final String authUrl;
    public final java.util.List<JbaOAuthProvider> providers;

    public JbaServiceConfiguration(String accountUrl, String apiUrl, String authUrl, java.util.List<JbaOAuthProvider> providers) {
      this.accountUrl = accountUrl;
      this.apiUrl = apiUrl;
      this.authUrl = authUrl;
      this.providers = providers;
    }
  }

  /** The signed-in user's data, or null when no one is signed in. */
  JBAData getUserData();

  /** The id token of the signed-in user, or null. */
  String getIdToken();

  java.util.concurrent.Future<String> getAccessToken();

  void invokeJBALogin(java.util.function.Consumer<? super String> idTokenConsumer, Runnable callback);
}
