// Stand-in for the browser runtime's class: a request of the browser, with its URL, method and headers.
package org.cef.network;

import java.util.HashMap;
import java.util.Map;

public class CefRequest {
  private final String url;
  private final String method;
  private final Map<String, String> headers = new HashMap<>();

  public CefRequest(String url, String method) {
    this.url = url;
    this.method = method;
  }

  public String getURL() {
    return url;
  }

  public String getMethod() {
    return method;
  }

  public void getHeaderMap(Map<String, String> headerMap) {
    headerMap.putAll(headers);
  }

  public void setHeaderByName(String name, String value, boolean overwrite) {
    if (overwrite || !headers.containsKey(name)) headers.put(name, value);
  }

  @Override
  public String toString() {
    return method + " " + url;
  }
}
