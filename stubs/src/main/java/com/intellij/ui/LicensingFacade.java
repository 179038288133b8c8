// Stand-in for the host platform's class: the licence state the application shows (who it is licensed to, until when).
package com.intellij.ui;

import java.util.Date;

public class LicensingFacade {
  public String licensedTo;
  public Date expirationDate;
}
