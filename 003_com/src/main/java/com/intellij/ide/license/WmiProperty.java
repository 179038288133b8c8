package com.intellij.ide.license;

/** The two properties of the computer-system product that the machine id is read from (WMI query). */
enum WmiProperty {
  Vendor,
  Name
}
