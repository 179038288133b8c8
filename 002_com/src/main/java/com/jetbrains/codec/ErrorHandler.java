/*
 * Callback that turns a numeric response code and its message into a result of the caller's chosen
 * type.
 */
package com.jetbrains.codec;

public interface ErrorHandler<Result>
{
  Result handle(int responseCode, String message);
}
