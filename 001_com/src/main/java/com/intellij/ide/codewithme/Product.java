package com.intellij.ide.codewithme;

/**
 * The licensed product a dialog is about; its name and codes are read through the keyed member
 * lookup.
 */
public interface Product {
}
