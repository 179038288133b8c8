package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** The guest bundle's marker array that the obfuscated callers of this package test for null. */
internal fun loadBundles(): IntArray? = CodeWithMeGuestBundle.getMarkers()
