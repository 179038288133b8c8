package com.S.v.S.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class RetryPolicyTest {
  @Test
  void predicatePolicyRetriesOnlyWhenThePredicateSaysSo() {
    RetryPolicy<String> policy = RetryPolicy.fromPredicate((result, error) -> error instanceof IOException);
    assertTrue(policy.shouldRetry(null, new IOException()));
    assertFalse(policy.shouldRetry("done", null));
    assertEquals(50000L, policy.getTimeout(false));
  }

  @Test
  void nullAnswerOfThePredicateMeansNoRetry() {
    RetryPolicy<String> policy = RetryPolicy.fromPredicate((result, error) -> null);
    assertFalse(policy.shouldRetry(null, new IOException()));
  }

  @Test
  void timeoutsComeFromThePolicyKind() {
    assertEquals(1234L, RetryPolicy.<String>fromPredicateWithTimeouts((r, e) -> true, 1234L, 10L).getTimeout(true));

    RetryPolicy<String> fixed = RetryPolicy.withTimeout(700L);
    assertFalse(fixed.shouldRetry(null, new IOException()));
    assertEquals(700L, fixed.getTimeout(false));

    RetryPolicy<String> never = RetryPolicy.never();
    assertFalse(never.shouldRetry(null, new IOException()));
    assertEquals(50000L, never.getTimeout(true));
  }
}
