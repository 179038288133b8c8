package com.jetbrains.ls.responses;

/** What the client is to do with a refused response: nothing more, or show the server's message as the error. */
public enum Action {
  NONE,
  SHOW_MESSAGE
}
