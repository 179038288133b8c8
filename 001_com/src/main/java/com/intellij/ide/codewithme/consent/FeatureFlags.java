package com.intellij.ide.codewithme.consent;

import com.intellij.ide.remote.proxy.ConsentResult;

import org.jetbrains.annotations.Nullable;

/**
 * Receives the result of a consent request.
 */
public abstract class FeatureFlags {
  public abstract void onConsentResult(@Nullable ConsentResult consentResult, int keyHigh, long keyLow);
}
