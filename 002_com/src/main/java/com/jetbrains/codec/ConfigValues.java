/*
 * Static getters that each read one of nine name fields from the shared Configuration.instance on
 * every call. Nothing is cached here, so a caller sees whatever that instance holds at the moment
 * of the call. If Configuration.instance is null, any getter throws NullPointerException.
 */
package com.jetbrains.codec;

public class ConfigValues {
  public static String getPrimaryName() {
    return Configuration.instance.primaryName;
  }

  public static String getSecondaryName() {
    return Configuration.instance.secondaryName;
  }

  public static String getThirdName() {
    return Configuration.instance.thirdName;
  }

  public static String getFourthName() {
    return Configuration.instance.fourthName;
  }

  public static String getFifthName() {
    return Configuration.instance.fifthName;
  }

  public static String getSixthName() {
    return Configuration.instance.sixthName;
  }

  public static String getSeventhName() {
    return Configuration.instance.seventhName;
  }

  public static String getEighthName() {
    return Configuration.instance.eighthName;
  }

  public static String getNinthName() {
    return Configuration.instance.ninthName;
  }
}
