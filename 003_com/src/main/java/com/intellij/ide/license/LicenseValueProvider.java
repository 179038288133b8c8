package com.intellij.ide.license;

import com.intellij.ide.remote.model.ValueProvider;

/** A value provider backed by a licence: the licence client reads its strings only from these. */
interface LicenseValueProvider extends ValueProvider {
}
