/*
 * Supplier whose get may throw the checked ParseException2.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.ParseException2;

interface ThrowingSupplier<R> {
  R get() throws ParseException2;
}
