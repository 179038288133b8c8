package com.jetbrains.beans.validation;

/** What went wrong when a licence server was asked: it could not be reached, or it answered with an error. */
public enum ErrorKind {
  CONNECTION,
  SERVER
}
