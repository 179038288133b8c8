package com.jetbrains.codec;

/**
 * The nine names ConfigValues hands out. They are hidden like the string tables, so none is
 * known here (null).
 */
final class Configuration {
  static final Configuration instance = new Configuration();

  final String primaryName = name(1);
  final String secondaryName = name(2);
  final String thirdName = name(3);
  final String fourthName = name(4);
  final String fifthName = name(5);
  final String sixthName = name(6);
  final String seventhName = name(7);
  final String eighthName = name(8);
  final String ninthName = name(9);

  private static String name(int index) {
    return null;
  }
}
