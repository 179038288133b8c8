package com.jetbrains.ls.responses;

/**
 * Why the server refused a trial; ObtainTrialResponse keeps it as the constant's name() and reads
 * unknown names back as null.
 */
public enum TrialRejectedReason {
  TRIAL_ALREADY_USED,
  TRIAL_NOT_AVAILABLE
}
