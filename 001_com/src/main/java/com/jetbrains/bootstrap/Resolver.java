/*
 * Callback mapping an int value and a type string to a Result.
 */
package com.jetbrains.bootstrap;

public interface Resolver<Result> {

  Result resolve(int value, String type);
}
