package com.S.v.S.v.survey;

/** What a trial request obtained: the store entry it came from and the licence data to store. */
final class LicensePair {
    final Object first;
    final Object second;

    LicensePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
