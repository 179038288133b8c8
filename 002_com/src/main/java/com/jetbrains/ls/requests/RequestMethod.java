package com.jetbrains.ls.requests;

/** HTTP method a licence-server request is sent with. */
public enum RequestMethod {
  GET,
  POST
}
