package com.intellij.ide.coroutines;

/**
 * A source of the user agreement and licence data a licence client reads from. The type also
 * keeps the shared marker array that the obfuscated branches of the program test and set under
 * several names; all names read and write the same array.
 */
public interface AgreementSource {
  static AgreementSource[] current() {
    return Marker.sources;
  }

  static AgreementSource[] getAgreement() {
    return Marker.sources;
  }

  static AgreementSource[] getSources() {
    return Marker.sources;
  }

  static void initialize(AgreementSource[] sources) {
    Marker.sources = sources;
  }

  static void register(AgreementSource[] sources) {
    Marker.sources = sources;
  }

  static void setAgreement(AgreementSource[] sources) {
    Marker.sources = sources;
  }

  static void setSources(AgreementSource[] sources) {
    Marker.sources = sources;
  }

  static void store(AgreementSource[] sources) {
    Marker.sources = sources;
  }

  /** Holds the shared marker array. */
  final class Marker {
    private static volatile AgreementSource[] sources;

    private Marker() {
    }
  }
}
