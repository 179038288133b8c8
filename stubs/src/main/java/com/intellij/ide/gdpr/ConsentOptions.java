// Stand-in for the host platform's class: the consents known to the application.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final String EAP_FEEDBACK_ID = "eap";
  private static final ConsentOptions INSTANCE = new ConsentOptions();

  private final Map<String, Consent> consents = new ConcurrentHashMap<>();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> EAP_FEEDBACK_ID.equals(consent.getId());
  }

  public void setConsent(Consent consent) {
    consents.put(consent.getId(), consent);
  }

  /** The consents the filter accepts, and whether any of them still needs the user's decision. */
  public Pair<List<Consent>, Boolean> getConsents(Predicate<? super Consent> filter) {
    List<Consent> result = new ArrayList<>();
    for (Consent consent : consents.values()) {
      if (filter.test(consent)) result.add(consent);
    }
    return Pair.create(result, !result.isEmpty());
  }
}
